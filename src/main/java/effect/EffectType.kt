package effect

/** The effects a clip can have, in the order of the effect list. */
enum class EffectType {
    NONE, FILM, HUE, SHADOW, SOFT, SIERRA, SHARPEN, GAMA, BLACK_WHITE, FLOWER, BLUR, GRAY, HEFE, INVERT, COOL, CONTRACT, BRIGHT
}
