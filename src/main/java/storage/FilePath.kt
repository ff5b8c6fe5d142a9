package storage

/**
 * Folders of the app's files, set by GlobalApp at start from its external files folder.
 */
object FilePath {
    var sample = ""
    var pathStickersLocal = ""
}
