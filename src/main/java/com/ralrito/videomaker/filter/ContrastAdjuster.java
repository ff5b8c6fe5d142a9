/*
 * Drives a GPUImage contrast filter from an integer intensity, mapping 0 to 0.1 and 100 to 1.9, so
 * the constructor's 50 gives contrast 1.0.
 */
package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public final class ContrastAdjuster extends FilterAdjuster<GPUImageContrastFilter> {
    public ContrastAdjuster(GPUImageContrastFilter filter) {
        super(filter);
        setIntensity(50);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        getFilter().setContrast(interpolate(intensity, 0.1f, 1.9f));
    }
}
