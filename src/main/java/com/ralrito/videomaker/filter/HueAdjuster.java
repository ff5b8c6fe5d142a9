package com.ralrito.videomaker.filter;

import jp.co.cyberagent.android.gpuimage.f.e_2;

public final class HueAdjuster extends FilterAdjuster<e_2> {
    public HueAdjuster(e_2 filter) {
        super(filter);
        // Starts at 0, not the midpoint.
        setIntensity(0);
    }

    @Override
    public void setIntensity(int intensity) {
        super.setIntensity(intensity);
        // 0 gives 0, 50 gives 180 and 100 gives 360.
        getFilter().o(interpolate(intensity, 0.0f, 360.0f));
    }
}
