/*
 * ViewModel base that holds the shared dependencies subclasses use: a context, a preferences
 * source, a scheduler provider with its computation, io and ui schedulers, and a SelectionNonEmpty
 * built from that provider. All of these stay null until initialize is called, so the creator must
 * call it before the model is used. Two coroutine scopes, one on the main dispatcher and one on
 * the IO dispatcher, share one Job, and onCleared cancels that Job when the ViewModel is cleared.
 */
package com.ralrito.videomaker.base_view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ralrito.videomaker.preferences.PreferencesSource;
import com.ralrito.videomaker.source.SchedulerProvider;
import com.ralrito.videomaker.network.SelectionNonEmpty;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Silences the lint warning about keeping a Context in a field of an object that can outlive it.
 */
@SuppressLint("StaticFieldLeak")
public abstract class BaseViewModel extends ViewModel {


    public Context context;
    public PreferencesSource dataManager;
    public SelectionNonEmpty repository;
    public SchedulerProvider scheduler;
    public Scheduler uiScope;
    public Scheduler computeScope;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The single Job is added to both scopes below, so cancelling it stops coroutines launched in
     * either scope.
     */
    private CompletableJob job = JobKt.Job(null);
    private MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    private CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    private CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
    private CoroutineScope ioCoroutineScope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
    public Scheduler ioScope;

    public final void initialize(
            Context context,
            PreferencesSource preferencesSource,
            SchedulerProvider schedulerProvider) {
        this.setContext(context);
        this.setDataManager(preferencesSource);
        this.setScheduler(schedulerProvider);
        // The three schedulers are copied out of the provider so subclasses can use them directly.
        this.setComputeScope(schedulerProvider.computation());
        this.setIoScope(schedulerProvider.io());
        this.setUiScope(schedulerProvider.ui());
        // The repository is given the same scheduler provider as the model.
        this.setRepository(new SelectionNonEmpty(schedulerProvider));
    }


    private final Lazy<?> publishSubject = LazyKt.lazy(PublishSubjectProvider.INSTANCE);

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancelling the shared Job ends work in both scopes; the next two calls act on the
        // contexts that contain that same Job.
        this.job.cancel(null);
        JobKt.cancel(this.mainScope.getCoroutineContext(), null);
        JobKt.cancel(this.ioCoroutineScope.getCoroutineContext(), null);
    }


    public final void setUiScope(Scheduler scope) {
        this.uiScope = scope;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setDataManager(PreferencesSource manager) {
        this.dataManager = manager;
    }

    public final void setComputeScope(Scheduler scope) {
        this.computeScope = scope;
    }

    public final void setRepository(SelectionNonEmpty repo) {
        this.repository = repo;
    }

    public final void setScheduler(SchedulerProvider schedulerProvider) {
        this.scheduler = schedulerProvider;
    }

    public final void setIoScope(Scheduler scope) {
        this.ioScope = scope;
    }

}
