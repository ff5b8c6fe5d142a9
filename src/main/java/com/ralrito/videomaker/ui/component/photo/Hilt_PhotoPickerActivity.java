/*
 * Creates an ActivityComponentManager on first use and hands back its component afterwards, and
 * makes default ViewModel creation go through HiltViewModelFactory, given this activity and the
 * superclass factory.
 */
package com.ralrito.videomaker.ui.component.photo;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_PhotoPickerActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so reading it outside the lock never yields a partly constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PhotoPickerActivity() {
        // Registered at construction time so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Inner null test under the lock stops two threads that both passed the outer test
                // from building two managers.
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
