/*
 * Base of the list-template screen. It builds the Hilt activity component lazily, once per
 * activity, and gives view models a factory from HiltViewModelFactory that wraps the default one.
 * The constructor registers a context-available listener, so that listener's work runs when the
 * activity receives its context.
 */
package com.ralrito.videomaker.ui.component.template;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.ui.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactory;

import listeners.ContextAvailableListener;

public abstract class Hilt_ListTemplateActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ListTemplateActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 16));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock. The second null check under
        // componentLock stops two racing threads from each building a manager.
        if (componentManager == null) {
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
