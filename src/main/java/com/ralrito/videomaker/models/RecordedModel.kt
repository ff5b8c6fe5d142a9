/*
 * Wraps a recorded entity, exposing its path and offsets plus a selection flag.
 */
package com.ralrito.videomaker.models

class RecordedModel(private val mRecordedEntity: RecordedEntity) {
    val path = mRecordedEntity.recordFilePath
    val startOffset = mRecordedEntity.startMs
    val endOffset = mRecordedEntity.endMs
    var isSelect = false

    /**
     * Both ends count: for offsets 1000..3000, a timeMs of 3000 returns true.
     */
    fun checkTime(timeMs: Int): Boolean {
        return timeMs in mRecordedEntity.startMs..mRecordedEntity.endMs
    }
}
