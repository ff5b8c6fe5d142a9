package utils

/** Times as the editor and the music list show them. */
object TimeFormatter {
    /** 125 gives "02:05". */
    fun convertSecondsToTime(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
