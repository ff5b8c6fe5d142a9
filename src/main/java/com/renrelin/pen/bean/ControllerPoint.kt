package com.renrelin.pen.bean

/** One point of a stroke after smoothing: position and pen width there. */
class ControllerPoint(var x: Float = 0f, var y: Float = 0f, var width: Float = 0f)
