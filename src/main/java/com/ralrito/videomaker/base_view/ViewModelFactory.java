/*
 * Factory that creates only ItemListViewModel. Every model it builds is initialized with the
 * context, preferences source and scheduler provider passed to its constructor. Any requested
 * class that ItemListViewModel cannot be assigned to is rejected with an IllegalArgumentException.
 */
package com.ralrito.videomaker.base_view;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrito.videomaker.preferences.PreferencesSource;
import com.ralrito.videomaker.source.SchedulerProvider;
import com.ralrito.videomaker.ui.itemlist.viewmodel.ItemListViewModel;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Context context;
    private final PreferencesSource dataManager;

    private final SchedulerProvider scheduler;

    public ViewModelFactory(Context context, PreferencesSource mDataManager, SchedulerProvider mScheduler) {
        super();
        this.context = context;
        this.dataManager = mDataManager;
        this.scheduler = mScheduler;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Passes when cls is ItemListViewModel or one of its supertypes; for example, asking for
        // BaseViewModel.class still returns an ItemListViewModel.
        if (!cls.isAssignableFrom(ItemListViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
        }
        BaseViewModel itemListViewModel = new ItemListViewModel();
        itemListViewModel.initialize(this.context, this.dataManager, this.scheduler);
        // The unchecked cast holds because the check above guarantees that cls is a supertype of
        // ItemListViewModel.
        return (T) itemListViewModel;
    }
}
