/*
 * Publishes whether a selection count is above zero as a boolean stream. The count sits in a
 * BehaviorSubject that starts at 0, so the first value is false, and an error becomes 0 and
 * therefore false.
 */
package com.ralrito.videomaker.network;

import com.ralrito.videomaker.source.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class SelectionNonEmpty extends Observable<Boolean> {
    private final BehaviorSubject<Integer> selectionCount;
    private Observable<Boolean> observable;

    public SelectionNonEmpty(SchedulerProvider schedulerProvider) {
        this.selectionCount = BehaviorSubject.createDefault(0);
        // share lets concurrent subscribers use one upstream subscription; subscribeActual hands
        // each observer to it, and values arrive on the io scheduler.
        this.observable = selectionCount
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.io())
                .onErrorReturnItem(0)
                .map(x -> x > 0)
                .share();
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        this.observable.subscribe(observer);
    }
}
