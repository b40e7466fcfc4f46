/*
 * Performs save, repost and share for single stories through the repository and reports back to a
 * PlayView. Repository calls run on the io scheduler and deliver on the ui scheduler. Every
 * subscription and observer is added to the shared CompositeDisposable that detachView disposes.
 * Saving downloads with action 1. Repost and share first look up the stored copy by pk and, when
 * its path is empty, download with action 2 through refreshMedia before handing each result to the
 * view.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.priravik.storysaverforinsta.R;

/**
 * Saves or opens a single story, driving a PlayView.
 */
public final class PlayPresenter extends BasePresenter<PlayView> {
    public PlayPresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing after super.detachView cancels pending downloads and lookups; RxJava disposes
        // at once anything added to a composite already disposed.
        getCompositeDisposable().dispose();
    }

    public final void saveToGallery(final SavedStory item, final boolean showToast) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Download failures are dropped. showToast with the saved message runs only on completion
        // when showToast is set.
        DisposableObserver observer = new DisposableObserver() {
            public void handleStoredItem(StoredItem t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
            }

            @Override
            public void onComplete() {
                if(showToast) {
                    PlayPresenter.this.getMvpView().showToast(R.string.saved_to_gallery);
                }

            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onNext(Object t) {
                this.handleStoredItem((StoredItem)t);
            }
        };
        getCompositeDisposable().add(observer);
        // The observer is registered before the download starts so detachView can cancel it.
        downloadMedia(item, 1, (DisposableObserver<StoredItem>)observer);
    }

    private final void downloadMedia(SavedStory item, int actionType, DisposableObserver<StoredItem> observer) {
        // Video stories use the video URL, other stories the image URL.
        String url = item.isVideo() ? item.getVideoUrl() : item.getImageUrl();
        // For username "someuser" and pk "123", the name starts "someuser_123_StorySaver_", then
        // the type with "/" replaced by ".".
        String filename = item.getUsername() + "_" + item.getPk() + "_StorySaver_" + StringsKt.replace(item.getType(), "/", ".", false);
        // actionType reaches the repository as it is: 1 from saveToGallery and 2 from
        // refreshMedia.
        getRepository().downloadItem(url, filename, actionType).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribeWith(observer);
    }

    public final void fetchAndUpdateItem(SavedStory media, boolean repost) {
        // Errors from the pk lookup are dropped, so no view callback runs then.
        Intrinsics.checkParameterIsNotNull(media, "media");

        getRepository().getStoredItemByPk(media.getPk()).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new SingleObserver() {

            public void handleItem(StoredItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // A non-empty stored path is used at once: repost calls repost, otherwise
                // share. An empty path downloads first with action 2.
                if(!Intrinsics.areEqual(item.getPath(), "")) {
                    if(repost) {
                        PlayPresenter.this.getMvpView().repost(item);
                    } else {
                        PlayPresenter.this.getMvpView().share(item);
                    }
                } else {
                    refreshMedia(media, repost);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                // Registering the Disposable lets detachView cancel the lookup.
                getCompositeDisposable().add(d);
            }

            @Override
            public void onSuccess(Object t) {
                this.handleItem((StoredItem)t);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }
        });
    }

    /**
     * Downloads with action 2; completion and errors do nothing.
     */
    private final void refreshMedia(SavedStory item, boolean repost) {

        DisposableObserver observer = new DisposableObserver() {
            public void handleItem(StoredItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Uses the same repost mapping as fetchAndUpdateItem, applied to each downloaded
                // item.
                if(repost) {
                    PlayPresenter.this.getMvpView().repost(item);
                } else {
                    PlayPresenter.this.getMvpView().share(item);
                }

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onNext(Object t) {
                this.handleItem((StoredItem)t);
            }
        };
        // Added before subscribing so detachView also cancels this download.
        getCompositeDisposable().add(observer);
        downloadMedia(item, 2, (DisposableObserver<StoredItem>)observer);
    }
}
