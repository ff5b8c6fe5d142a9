/*
 * Groups photos under a folder id and name.
 */
package com.ralrito.videomaker.models

data class FolderModel(val id: String, val name: String, val photos: List<PhotoModel>)
