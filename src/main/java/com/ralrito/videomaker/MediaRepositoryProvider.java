/*
 * Creates a new MediaRepositoryImpl per call; MyApplication binds the shared INSTANCE to
 * MediaRepository through w, the one registration there built with a true flag, and the two
 * view-model factory providers request MediaRepository by type token.
 */
package com.ralrito.videomaker;

import com.ralrito.videomaker.repository.MediaRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.a.h0.l_2;

final class MediaRepositoryProvider extends Lambda<MediaRepositoryImpl>
        implements Function1<l_2<? extends Object>, MediaRepositoryImpl> {

    public static final MediaRepositoryProvider INSTANCE = new MediaRepositoryProvider();

    MediaRepositoryProvider() {
        super(1);
    }

    @Override
    public final MediaRepositoryImpl invoke(l_2<? extends Object> singleton) {
        Intrinsics.checkNotNullParameter(singleton, "$this$singleton");
        return new MediaRepositoryImpl();
    }
}
