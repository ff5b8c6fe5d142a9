/*
 * Groups a link, a file name and a name into an immutable value that is compared by content.
 */
package com.ralrito.videomaker.models

data class ThemeLinkEntity(
    val link: String,
    val fileName: String,
    val name: String
)
