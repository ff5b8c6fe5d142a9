/*
 * Lists seven tool kinds; their ordinals follow the declaration order.
 */
package com.ralrito.videomaker.models

enum class ToolType {
    SWAP,
    REPLACE,
    ROTATE,
    CROP,
    FILTER,
    VERTICAL,
    HORIZONTAL
}
