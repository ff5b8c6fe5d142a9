/*
 * Creates a new AudioPlayerImpl on every call; MyApplication registers the shared INSTANCE as the
 * provider for the player2 AudioPlayer type, and the i_2 argument is only null-checked.
 */
package com.ralrito.videomaker;

import com.ralrito.videomaker.player2.AudioPlayerImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.a.h0.i_2;

final class AudioPlayerImplProvider extends Lambda<AudioPlayerImpl>
        implements Function1<i_2<? extends Object>, AudioPlayerImpl> {

    public static final AudioPlayerImplProvider INSTANCE = new AudioPlayerImplProvider();

    AudioPlayerImplProvider() {
        // Arity 1, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public final AudioPlayerImpl invoke(i_2<? extends Object> provider) {
        Intrinsics.checkNotNullParameter(provider, "$this$provider");
        return new AudioPlayerImpl();
    }
}
