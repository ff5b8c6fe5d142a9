/*
 * Drives a GPUImage hue filter, mapping intensity linearly onto 0..360; the constructor starts at
 * 0, and 50 would give 180.
 */
package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public final class HueAdjuster extends FilterAdjuster<GPUImageHueFilter> {
    public HueAdjuster(GPUImageHueFilter filter) {
        super(filter);
        setIntensity(0);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        getFilter().setHue(interpolate(intensity, 0.0f, 360.0f));
    }
}
