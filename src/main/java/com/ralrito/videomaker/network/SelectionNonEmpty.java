package com.ralrito.videomaker.network;

import com.ralrito.videomaker.source.FlowProvider;

import f.a.b_2;
import f.a.d_2;
import f.a.n.a;

/**
 * Emits true while the selection count is above zero; observers are handed to the chain built in
 * the constructor.
 */
public final class SelectionNonEmpty extends b_2<Boolean> {
    private final a<Integer> selectionCount;
    private b_2<Boolean> observable;

    public SelectionNonEmpty(FlowProvider schedulerProvider) {
        a<Integer> s = a.s(0);
        this.selectionCount = s;
        b_2<Boolean> o = s
                .q(schedulerProvider.getSecondFlow())
                .j(schedulerProvider.getThirdFlow())
                .m(0)
                .i(x -> (boolean) (x > 0))
                .o();
        this.observable = o;
    }

    @Override
    protected void p(d_2<? super Boolean> observer) {
        this.observable.a(observer);
    }
}
