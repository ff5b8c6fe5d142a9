/*
 * Creates a new AudioPlayer on every call; MyApplication registers the shared INSTANCE as the
 * provider for the Player type.
 */
package com.ralrito.videomaker;

import com.ralrito.videomaker.data.player.AudioPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.a.h0.i_2;

final class AudioPlayerProvider extends Lambda<AudioPlayer>
        implements Function1<i_2<? extends Object>, AudioPlayer> {

    public static final AudioPlayerProvider INSTANCE = new AudioPlayerProvider();

    AudioPlayerProvider() {
        super(1);
    }

    @Override
    public final AudioPlayer invoke(i_2<? extends Object> provider) {
        // The i_2 receiver is only null-checked and nothing is read from it, so each player is
        // built with no dependencies.
        Intrinsics.checkNotNullParameter(provider, "$this$provider");
        return new AudioPlayer();
    }
}
