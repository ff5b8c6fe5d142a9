/*
 * Wraps a single EffectType value, with no other state.
 */
package com.ralrito.videomaker.models

import effect.EffectType

class GSEffectEntity(val effectType: EffectType) {
}
