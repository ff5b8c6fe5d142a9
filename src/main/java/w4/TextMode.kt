package w4

/** What a colour or opacity chosen in the text editor applies to: the text, its label or its border. */
enum class TextMode { TEXT, LABEL, BORDER }
