package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.f.a;

public final class BrightnessAdjuster extends FilterAdjuster<a> {
    public BrightnessAdjuster(a filter) {
        super(filter);
        // Pushes the midpoint at construction.
        setIntensity(50);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        // 0 gives -0.3, 50 gives 0.0 and 100 gives 0.3.
        getFilter().o(interpolate(intensity, -0.3f, 0.3f));
    }
}
