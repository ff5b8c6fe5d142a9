/*
 * Base for adjusters that keep an integer intensity next to a GPUImage filter; each subclass
 * overrides setIntensity to record the value here and then push interpolate's result into its
 * filter.
 */
package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public abstract class FilterAdjuster<T extends GPUImageFilter> {
    private final T filter;
    private int intensity;

    public FilterAdjuster(T filter) {
        this.filter = filter;
        this.intensity = 50;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    protected final T getFilter() {
        return this.filter;
    }

    public final int getIntensity() {
        return this.intensity;
    }

    /**
     * Linear map with no clamping: 0 gives low and 100 gives high, while 150 over -0.3..0.3 gives
     * 0.6.
     */
    protected final float interpolate(int intensity, float low, float high) {
        return low + (((intensity) * (high - low)) / 100.0f);
    }

}
