/*
 * Lazily builds one ActivityComponentManager for this activity and returns its component, and
 * routes default ViewModel creation through HiltViewModelFactory with this activity and the
 * superclass factory.
 */
package com.ralrito.videomaker.ui.component.result;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_ResultActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so a reader outside the lock sees the manager fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ResultActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated inside the lock so concurrent first calls produce only one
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
