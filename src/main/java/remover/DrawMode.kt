package remover

/** What the finger does on the object remover's photo: paint the mask, or circle areas of it. */
enum class DrawMode {
    BRUSH, LASSO
}
