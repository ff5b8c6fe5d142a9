package tools

/** The editor's tool shown under the preview. */
enum class ToolMode { EFFECT, STICKER, TEXT }
