package com.ralrito.videomaker.base_view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ralrito.videomaker.preferences.PreferencesSource;
import com.ralrito.videomaker.source.FlowProvider;
import com.ralrito.videomaker.network.SelectionNonEmpty;

import f.a.e_2;
import f.a.g.a;

import h.i_2;
import h.j_2;

import i.a.f0;
import i.a.f1;
import i.a.j1;
import i.a.o;
import i.a.p1;
import i.a.w1;
import i.a.y;

/**
 * The lint warning is suppressed because a Context is kept in a field of an object that outlives
 * configuration changes.
 */
@SuppressLint("StaticFieldLeak")
public abstract class BaseViewModel extends ViewModel {


    /**
     * These public fields are null until initialize runs.
     */
    public Context context;
    public PreferencesSource dataManager;
    public SelectionNonEmpty repository;
    public FlowProvider scheduler;
    public e_2 uiScope;
    public e_2 computeScope;

    private final a disposables = new a();
    private o job = w1.b(null, 1, null);
    private p1 mainDispatcher = i.a.r0.c();
    private y ioDispatcher = i.a.r0.b();
    /**
     * Both scopes share one job, so work in either is tied to that job.
     */
    private i.a.e0 mainScope = f0.a(mainDispatcher.plus(job));
    private i.a.e0 ioCoroutineScope = f0.a(ioDispatcher.plus(job));
    public e_2 ioScope;

    /**
     * Must run before any field is used; ViewModelFactory calls it straight after construction.
     * The repository is built from the same scheduler provider that supplies the three scopes.
     */
    public final void initialize(
            Context context,
            PreferencesSource preferencesSource,
            FlowProvider schedulerProvider) {
        this.setContext(context);
        this.setDataManager(preferencesSource);
        this.setScheduler(schedulerProvider);
        this.setComputeScope(schedulerProvider.b());
        this.setIoScope(schedulerProvider.c());
        this.setUiScope(schedulerProvider.a());
        this.setRepository(new SelectionNonEmpty(schedulerProvider));
    }


    private final i_2 dataManagerInstance$delegate = j_2.a(DataManagerProvider.INSTANCE);

    @Override
    protected void onCleared() {
        super.onCleared();

        f1.a.a(this.job, null, 1, null);
        j1.e(this.mainScope.i(), null, 1, null);
        j1.e(this.ioCoroutineScope.i(), null, 1, null);
    }


    public final void setUiScope(e_2 scope) {
        this.uiScope = scope;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setDataManager(PreferencesSource manager) {
        this.dataManager = manager;
    }

    public final void setComputeScope(e_2 scope) {
        this.computeScope = scope;
    }

    public final void setRepository(SelectionNonEmpty repo) {
        this.repository = repo;
    }

    public final void setScheduler(FlowProvider schedulerProvider) {
        this.scheduler = schedulerProvider;
    }

    public final void setIoScope(e_2 scope) {
        this.ioScope = scope;
    }

}
