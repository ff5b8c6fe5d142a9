/*
 * Holds one photo's metadata plus its selection state and crop path, with equality and hashing
 * based on id alone.
 */
package com.ralrito.videomaker.models

data class PhotoModel(
    val id: Long = 0,
    val path: String = "",
    val name: String = "",
    val size: Long = 0,
    val dateModifier: Long = 0,
    val bucketId: String = "",
    val bucketName: String = "",
    var isSelected: Boolean = false,
    var indexSelected: Int = -1
) {
    var cropPath = ""
    /**
     * Photos with the same id are equal even when path, selection or cropPath differ, so sets and
     * list lookups match by id only.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other.javaClass != PhotoModel::class.java) false else {
            val photoModel: PhotoModel = other as PhotoModel
            photoModel.id == this.id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
