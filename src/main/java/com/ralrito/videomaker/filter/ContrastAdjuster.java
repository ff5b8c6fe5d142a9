package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.f.b_2;

public final class ContrastAdjuster extends FilterAdjuster<b_2> {
    public ContrastAdjuster(b_2 filter) {
        super(filter);
        // Pushes the midpoint at construction.
        setIntensity(50);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        // 0 gives 0.1, 50 gives 1.0 and 100 gives 1.9.
        getFilter().o(interpolate(intensity, 0.1f, 1.9f));
    }
}
