package listeners

/** What a music row's start/end slider reports its moves to (the row's SliderChangeAdapter). */
interface SliderChangeListener
