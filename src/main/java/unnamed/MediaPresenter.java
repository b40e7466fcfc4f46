/*
 * Loads a user's stories and carries out save, repost and share actions on them, reporting results
 * to a MediaView. Every repository call runs on the io scheduler and delivers on the ui scheduler.
 * Each subscription or observer goes into the shared CompositeDisposable, which detachView
 * disposes to cancel pending work. Repost and share first look up the stored copy by pk and use it
 * when its path is set; otherwise they download with action 2 and pass each downloaded item on.
 * Saves download with action 1 and may show a toast on completion.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.util.Log;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import java.util.Iterator;
import java.util.List;

public final class MediaPresenter extends BasePresenter<MediaView> {
    public MediaPresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing after super.detachView cancels every pending request; RxJava's
        // CompositeDisposable also disposes at once anything added after this.
        getCompositeDisposable().dispose();
    }


    public final void loadStories(String cookie, String userId) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        Intrinsics.checkParameterIsNotNull(userId, "userId");

        // Loading is switched on before the request and switched off in the doFinally action.
        getMvpView().setLoading(true);
        // subscribeOn puts the fetch on the io scheduler, and observeOn moves the callbacks,
        // doFinally included, to the ui scheduler.
        getRepository().fetchReelMedia(cookie, userId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).doFinally(new Action() {

            @Override
            public final void run() {
                // Runs after success or error, and also when the subscription is disposed, so the
                // loading flag is cleared in each case.
                MediaPresenter.this.getMvpView().setLoading(false);
            }
        }).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object t) {
                // The raw Single value is cast to a list of SavedStory and handed to showStories.
                this.showStories((List)t);
            }

            public void showStories(List<SavedStory> items) {
                Intrinsics.checkParameterIsNotNull(items, "items");
                // An empty result shows the empty state instead of an empty media list.
                if(items.isEmpty()) {
                    MediaPresenter.this.getMvpView().showEmptyState();
                } else {
                    MediaPresenter.this.getMvpView().showMedia(items);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                // Registering the Disposable lets detachView cancel the fetch.
                MediaPresenter.this.getCompositeDisposable().add(d);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                Log.wtf("error media", e.toString());
                ErrorMessageType errorType = ErrorMessageType.UNDEFINED_ERROR;

                try {
                    String eMsg = e.toString();
                    // Case-sensitive substring checks on e.toString(), tried in order with the
                    // first match winning. A message containing both "login_required" and "Please
                    // wait a few minutes" maps to LOGIN_REQUIRED, one naming
                    // "UnknownHostException" maps to CONNECT, and anything else stays
                    // UNDEFINED_ERROR.
                    if(StringsKt.contains(eMsg, "login_required", false) ) {
                        errorType = ErrorMessageType.LOGIN_REQUIRED;
                    } else if(StringsKt.contains(eMsg, "Please wait a few minutes", false)) {
                        errorType = ErrorMessageType.SPAM;
                    } else if(StringsKt.contains(eMsg, "UnknownHostException", false) ) {

                        errorType = ErrorMessageType.CONNECT;
                    }
                } catch (Exception exception) {
                    // Any exception while matching falls back to the generic error type.
                    errorType = ErrorMessageType.UNDEFINED_ERROR;
                }

                MediaPresenter.this.getMvpView().showError(errorType);
            }
        });
    }

    public final void setUserFavorite(FavoriteUser trayUser) {
        Intrinsics.checkParameterIsNotNull(trayUser, "trayUser");
        // Passes trayUser to the repository with no result handling here; the subscription is
        // added to the composite so detachView cancels it.
        this.getCompositeDisposable().add(this.getRepository().setUserFavorite(trayUser).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe());
    }

    public final void handleAction(SavedStory item, int actionType, boolean showToast) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        // 0 fetches and reposts, 1 saves to the gallery with showToast as the toast flag, and 2 fetches
        // and shares. Other values do nothing.
        switch(actionType) {
            case 0:
                this.fetchAndUpdateItem(item, true);
                break;
            case 1:
                this.saveToGallery(item, showToast);
                break;
            case 2:
                this.fetchAndUpdateItem(item, false);
                break;
        }

    }


    /**
     * Downloads one item with action 1. Emitted items are only null-checked and errors are
     * dropped; the saved-to-gallery toast appears on completion, and only when showToast is true.
     */
    private final void saveToGallery(SavedStory item, boolean showToast) {
        DisposableObserver observer = new DisposableObserver() {
            public void handleStoredItem(StoredItem t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
            }

            @Override
            public void onComplete() {
                if(showToast) {
                    MediaPresenter.this.getMvpView().showToast(R.string.saved_to_gallery);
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
        // The observer is added before the download starts, so detachView cancels it as well;
        // subscribeWith then subscribes this same observer.
        this.getCompositeDisposable().add(observer);
        this.downloadMedia(item, 1, (DisposableObserver<StoredItem>)observer);
    }

    private final void downloadMedia(SavedStory item, int actionType, DisposableObserver<StoredItem> observer) {
        // Video stories download from their video URL, all others from their image URL.
        String url = item.isVideo() ? item.getVideoUrl() : item.getImageUrl();
        // For username "someuser" and pk "123", the name starts "someuser_123_StorySaver_",
        // followed by the type with "/" replaced by ".".
        String filename = item.getUsername() + "_" + item.getPk() + "_StorySaver_" + StringsKt.replace(item.getType(), "/", ".", false);
        // actionType goes to downloadItem unchanged: 1 for saves, 2 for the download done before a
        // repost or share.
        getRepository().downloadItem(url, filename, actionType).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribeWith(observer);
    }

    /**
     * Looks up the stored copy by pk; lookup errors are dropped, so the view gets no callback
     * then.
     */
    private final void fetchAndUpdateItem(SavedStory media, boolean repost) {
        getRepository().getStoredItemByPk(media.getPk()).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new SingleObserver() {


            public void handleItem(StoredItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");

                // A stored path other than "" is used as it is; an empty path sends the item
                // through refreshMedia to be downloaded first.
                if(!Intrinsics.areEqual(item.getPath(), "")) {
                    if(repost) {
                        MediaPresenter.this.getMvpView().repost(item);
                    } else {
                        MediaPresenter.this.getMvpView().share(item);
                    }
                } else {
                    refreshMedia(media, repost);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                // Added so detachView cancels the lookup.
                MediaPresenter.this.getCompositeDisposable().add(d);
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

    private final void refreshMedia(SavedStory item, boolean repost) {
        // Every item the download emits goes to repost or share; completion and errors do nothing
        // here.
        DisposableObserver observer = new DisposableObserver() {
            public void handleStoredItem(StoredItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                if(repost) {
                    MediaPresenter.this.getMvpView().repost(item);
                } else {
                    MediaPresenter.this.getMvpView().share(item);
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
                this.handleStoredItem((StoredItem)t);
            }
        };
        // Added before the download starts so detachView cancels it too.
        this.getCompositeDisposable().add(observer);
        this.downloadMedia(item, 2, (DisposableObserver<StoredItem>)observer);
    }

    /**
     * Starts one independent download per item, all at once, with showToast false so no toast
     * appears per item; an empty list starts nothing.
     */
    public final void downloadAll(List<SavedStory> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Iterator it = data.iterator();

        while(it.hasNext()) {
            SavedStory item = (SavedStory)it.next();
            this.saveToGallery(item, false);
        }

    }


}
