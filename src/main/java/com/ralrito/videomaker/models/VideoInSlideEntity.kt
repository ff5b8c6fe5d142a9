package com.ralrito.videomaker.models

import effects.GsEffectType
import android.view.View
import java.io.Serializable

class VideoInSlideEntity(
    val path: String,
    val id: Int = View.generateViewId(),
    var gsEffectType: GsEffectType = GsEffectType.NONE
) : Serializable
