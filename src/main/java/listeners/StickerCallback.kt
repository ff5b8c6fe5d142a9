package listeners

/** Told which sticker (its drawable id as text) was picked in the sticker grid. */
fun interface StickerCallback {
    fun onStickerSelected(sticker: String)
}
