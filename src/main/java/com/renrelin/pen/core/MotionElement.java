/*
 * Holds one sample of five public, mutable values: two coordinates, pressure, size and an integer
 * tool type, all set together by the constructor.
 */
package com.renrelin.pen.core;

public class MotionElement {
    public float x;
    public float y;
    public float pressure;
    public float size;
    public int tooltype;

    public MotionElement(float x, float y, float pressure, float size, int tooltype) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.size = size;
        this.tooltype = tooltype;
    }

    /**
     * Lists every field by name, in declaration order.
     */
    @Override
    public String toString() {
        return "MotionElement{" +
                "x=" + x +
                ", y=" + y +
                ", pressure=" + pressure +
                ", size=" + size +
                ", tooltype=" + tooltype +
                '}';
    }
}
