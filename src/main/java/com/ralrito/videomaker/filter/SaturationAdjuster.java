/*
 * Drives a GPUImage saturation filter, mapping intensity linearly onto 0..2, so 0 gives 0, 50
 * gives 1.0 and 100 gives 2.
 */
package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public final class SaturationAdjuster extends FilterAdjuster<GPUImageSaturationFilter> {
    public SaturationAdjuster(GPUImageSaturationFilter filter) {
        super(filter);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        getFilter().setSaturation(interpolate(intensity, 0.0f, 2.0f));
    }
}
