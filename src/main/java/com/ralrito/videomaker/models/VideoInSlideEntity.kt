/*
 * Serializable record of a media path, an integer id and a mutable effect type.
 */
package com.ralrito.videomaker.models

import effect.EffectType
import android.view.View
import java.io.Serializable

class VideoInSlideEntity(
    val path: String,
    val id: Int = View.generateViewId(),
    var gsEffectType: EffectType = EffectType.NONE
) : Serializable
