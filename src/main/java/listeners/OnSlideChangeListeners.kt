package listeners

/** What a sticker's timeline bar reports its handle moves to (the row that holds it). */
interface OnStickerSlideChangeListener

/** What a text's timeline bar reports its handle moves to (the row that holds it). */
interface OnTextSlideChangeListener
