/*
 * Four edit modes; reordering them changes ordinal() and values() order.
 */
package com.ralrito.videomaker.types;

/**
 * edit type
 *
 */
public enum EditType {
    SLIDE, CUT, MERGE, EDIT
}
