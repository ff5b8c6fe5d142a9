/*
 * A Kotlin zero-argument function, written in Java, whose invoke makes a new PublishSubject on
 * each call.
 */
package com.ralrito.videomaker.base_view;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PublishSubjectProvider extends Lambda<PublishSubject<?>> implements Function0<PublishSubject<?>> {
    /**
     * Single shared instance, given to BaseViewModel's publishSubject.
     */
    public static final PublishSubjectProvider INSTANCE = new PublishSubjectProvider();

    PublishSubjectProvider() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }


    @Override
    public final PublishSubject<?> invoke() {
        // Each call builds a fresh subject, so the provider instance is shared but the subjects it
        // returns are not.
        return PublishSubject.create();
    }
}
