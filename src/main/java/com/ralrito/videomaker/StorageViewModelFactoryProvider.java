/*
 * Builds a StorageViewModelFactory around the MediaRepository it fetches from the i_2 argument on
 * each call; MyApplication registers the shared INSTANCE for StorageViewModelFactory and binds
 * MediaRepository to MediaRepositoryImpl.
 */
package com.ralrito.videomaker;

import com.ralrito.videomaker.repository.MediaRepository;
import com.ralrito.videomaker.ui.i3.StorageViewModelFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.a.a0;
import l.b.a.e0;
import l.b.a.h0.i_2;

final class StorageViewModelFactoryProvider extends Lambda<StorageViewModelFactory>
        implements Function1<i_2<? extends Object>, StorageViewModelFactory> {

    public static final StorageViewModelFactoryProvider INSTANCE = new StorageViewModelFactoryProvider();

    StorageViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public final StorageViewModelFactory invoke(i_2<? extends Object> provider) {
        Intrinsics.checkNotNullParameter(provider, "$this$provider");
        // The lookup is keyed by a MediaRepository type token and its result is cast, so a value
        // of another type would fail with ClassCastException.
        return new StorageViewModelFactory((MediaRepository) provider.b().a(e0.c(new a0<MediaRepository>() {
        }), null));
    }
}
