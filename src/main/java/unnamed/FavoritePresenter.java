/*
 * Presenter for the favorites screen that hands the repository's favorites stream to the view
 * layer and runs purge, save and reorder requests on the io scheduler with results on the ui
 * scheduler. Every subscription goes into the shared CompositeDisposable, which detachView
 * disposes, ending all pending work.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoritePresenter extends BasePresenter<FavoriteView> {

    public FavoritePresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        // A disposed CompositeDisposable also disposes anything added to it later, so this
        // presenter cannot start new work after detach.
        super.detachView();
        getCompositeDisposable().dispose();
    }

    public final Flowable<List<Favorite>> getFavorites() {
        // Returned as is, with no scheduler applied; it has the type FavoriteAdapter.bindFavorites
        // takes.
        return getRepository().getFavorites();
    }

    public final void refreshFavorites() {
        // Flagged favorites are purged on the io scheduler and observed on ui. Success and failure
        // both show the list or its empty state and hide progress.
        getRepository().clearFavorites().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                handleCleared((Unit) value);
            }

            public void handleCleared(Unit t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                getMvpView().showFavorites();
                getMvpView().hideProgress();
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                // Registering here lets detachView cancel a purge that is still in flight.
                getCompositeDisposable().add(d);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                getMvpView().showFavorites();
                getMvpView().hideProgress();
            }
        });
    }

    public final void saveFavorite(Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        // Saving runs on io. Completion is handled by a shared no-op action.
        getCompositeDisposable().add(getRepository().addFavorite(favorite).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(RemoveFavoriteAction.INSTANCE));
    }

    /**
     * Passes both ids unchanged to the repository's timestamp update; completion runs a no-op and
     * nothing is shown to the view.
     */
    public final void moveFavorite(long id, long anchorId) {
        getCompositeDisposable().add(getRepository().updateFavoriteTimestamps(id, anchorId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(AddFavoriteAction.INSTANCE));
    }
}
