package x3

/**
 * The duration bar's callbacks (SeekBarDurationCustomView): onChange when the finger moves the
 * chosen duration to another slot, onRelease with the chosen duration when the finger lifts.
 */
class DurationListener(
    val onChange: ((Int) -> Unit)? = null,
    val onRelease: ((Int) -> Unit)? = null
)
