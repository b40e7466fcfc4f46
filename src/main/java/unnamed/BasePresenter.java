/*
 * Generic presenter base that holds the repository, the scheduler provider and a
 * CompositeDisposable for subscriptions. It also holds a view reference, which attachView sets and
 * detachView clears. Subclasses reach the view through getMvpView, which only works between those
 * two calls.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public class BasePresenter<V extends BaseView> {
    private V mvpView;
    private final Repository repository;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;

    public BasePresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }


    public void attachView(V mvpView) {
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        this.mvpView = mvpView;
    }

    public void detachView() {
        // This uses dispose() rather than clear(). A disposed CompositeDisposable at once disposes
        // anything added later, so this presenter instance can't run new subscriptions after
        // detaching.
        this.compositeDisposable.dispose();
        this.mvpView = null;
    }

    public final V getMvpView() {
        V mvpView = this.mvpView;
        // Throws NullPointerException when called before attachView or after detachView.
        if (mvpView == null) {
            Intrinsics.throwNpe();
        }

        return mvpView;
    }

    public final Repository getRepository() {
        return this.repository;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

}
