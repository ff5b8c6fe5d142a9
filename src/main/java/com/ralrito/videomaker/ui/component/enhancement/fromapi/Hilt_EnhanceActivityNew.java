/*
 * Supplies the activity with one lazily built ActivityComponentManager component and routes
 * default ViewModel creation through HiltViewModelFactory, given this activity and the superclass
 * factory.
 */
package com.ralrito.videomaker.ui.component.enhancement.fromapi;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_EnhanceActivityNew<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so a read outside the lock sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EnhanceActivityNew() {
        // Added at construction so the listener exists before the activity's context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The inner null check under the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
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
