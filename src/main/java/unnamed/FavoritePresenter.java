package unnamed;

import java.util.List;

/**
 * Presenter for the favorites screen. Every subscription it starts is added to the shared
 * disposable registry.
 */
public final class FavoritePresenter extends BasePresenter<FavoriteView> {

    public FavoritePresenter(Repository repository, Navigator schedulerProvider, DisposableRegistry compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing the registry after the view detaches cancels pending repository work, so no
        // callback reaches the detached view.
        getCompositeDisposable().dispose();
    }

    public final DisposableRegistry getCompositeDisposable2() {
        return getCompositeDisposable();
    }

    public final Flowable<List<Favorite>> getFavorites() {
        return getRepository().getFavorites();
    }

    public final void refreshFavorites() {
        // The session is fetched on the io scheduler and observed on ui. Success shows the empty
        // state and hides progress.
        getRepository().getSession().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe((ResultObserver) new ResultObserver() {
            @Override
            public void onSuccess(Object value) {
                handleSession((Session) value);
            }

            public void handleSession(Session t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                getMvpView().showEmptyState();
                getMvpView().hideProgress();
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                // Registered here so that detachView also cancels this request.
                getCompositeDisposable().add(d);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }
        });
    }

    public final void removeFavorite(Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        // Removal runs on io. Completion is handled by a shared no-op action.
        getCompositeDisposable().add(getRepository().removeFavorite(favorite).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(RemoveFavoriteAction.INSTANCE));
    }

    public final void toggleFavorite(long userId, long favoriteId) {
        getCompositeDisposable().add(getRepository().toggleFavorite(userId, favoriteId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(AddFavoriteAction.INSTANCE));
    }
}
