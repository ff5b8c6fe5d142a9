/*
 * Drives a GPUImage brightness filter from an integer intensity, mapping 0 to -0.3 and 100 to 0.3
 * linearly, so the constructor's 50 gives brightness 0.
 */
package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public final class BrightnessAdjuster extends FilterAdjuster<GPUImageBrightnessFilter> {
    public BrightnessAdjuster(GPUImageBrightnessFilter filter) {
        super(filter);
        setIntensity(50);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        getFilter().setBrightness(interpolate(intensity, -0.3f, 0.3f));
    }
}
