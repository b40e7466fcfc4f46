package unnamed;

/**
 * Base presenter holding the attached view, repository, schedulers and subscriptions.
 */
public class BasePresenter<V extends BaseView> {
    private V mvpView;
    private final Repository repository;
    private final SchedulerProvider schedulerProvider;
    private final DisposableRegistry compositeDisposable;

    public BasePresenter(Repository repository, SchedulerProvider schedulerProvider, DisposableRegistry compositeDisposable) {
        Intrinsics.b(repository, "repository");
        Intrinsics.b(schedulerProvider, "schedulerProvider");
        Intrinsics.b(compositeDisposable, "compositeDisposable");
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }


    public void attachView(V mvpView) {
        Intrinsics.b(mvpView, "mvpView");
        this.mvpView = mvpView;
    }

    /**
     * Disposes the whole registry before dropping the view. Subscriptions made earlier do not
     * survive a detach.
     */
    public void detachView() {
        this.compositeDisposable.dispose();
        this.mvpView = (V) null;
    }

    /**
     * Meant only between attachView and detachView; the view is null outside that window.
     */
    public final V getMvpView() {
        V mvpView = this.mvpView;
        if (mvpView == null) {
            Intrinsics.a();
        }

        return mvpView;
    }

    public final Repository getRepository() {
        return this.repository;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }

    public final DisposableRegistry getCompositeDisposable() {
        return this.compositeDisposable;
    }

}
