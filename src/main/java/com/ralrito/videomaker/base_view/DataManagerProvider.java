package com.ralrito.videomaker.base_view;

import f.a.n.b_2;

import h.d0.c.a;
import h.d0.d.m;

final class DataManagerProvider extends m<b_2<?>> implements a<b_2<?>> {
    /**
     * Single shared instance, given to BaseViewModel's dataManagerInstance$delegate.
     */
    public static final DataManagerProvider INSTANCE = new DataManagerProvider();

    DataManagerProvider() {
        super(0);
    }


    @Override
    public final b_2<?> c() {
        return b_2.s();
    }
}
