/*
 * Creates one ActivityComponentManager per activity on first request and reuses it after that, and
 * makes default ViewModel requests use HiltViewModelFactory, built with this activity and the
 * superclass factory.
 */
package com.ralrito.videomaker.ui.component.select_music;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_ListMusicActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so a thread that finds it non-null without locking sees the finished manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ListMusicActivity() {
        // Registered during construction so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 14));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check under the lock keeps simultaneous first callers from each
                // creating their own manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
