/*
 * Holds one ActivityComponentManager per activity, created on first request and reused afterwards,
 * and sends default ViewModel creation through HiltViewModelFactory with this activity and the
 * superclass factory.
 */
package com.ralrito.videomaker.ui.component.main;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_MainActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the first null test, done without the lock, sees a finished manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Added in the constructor so the listener is registered before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so only one of several racing threads creates the
                // manager.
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
