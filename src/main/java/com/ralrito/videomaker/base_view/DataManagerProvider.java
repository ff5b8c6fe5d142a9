package com.ralrito.videomaker.base_view;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DataManagerProvider extends Lambda<PublishSubject<?>> implements Function0<PublishSubject<?>> {
    /**
     * Single shared instance, given to BaseViewModel's dataManagerInstance$delegate.
     */
    public static final DataManagerProvider INSTANCE = new DataManagerProvider();

    DataManagerProvider() {
        super(0);
    }


    @Override
    public final PublishSubject<?> invoke() {
        return PublishSubject.create();
    }
}
