package unnamed;

import android.util.Log;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import java.util.Iterator;
import java.util.List;

/**
 * Loads one user's stories and saves or updates their media. Work is handed to the composite
 * disposable that detachView disposes.
 */
public final class MediaPresenter extends BasePresenter<MediaView> {
    public MediaPresenter(Repository repository, Navigator schedulerProvider, bwf compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        bzy.b(repository, "repository");
        bzy.b(schedulerProvider, "schedulerProvider");
        bzy.b(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after super.detachView so pending loads and downloads held by the composite end
        // along with the view.
        getCompositeDisposable().dispose();
    }


    public final void loadStories(String cookie, String userId) {
        bzy.b(cookie, "cookie");
        bzy.b(userId, "userId");

        // Loading is switched on before the request and switched off in the bwj callback.
        getMvpView().setLoading(true);
        getRepository().getStories(cookie, userId).b(getSchedulerProvider().io()).a(getSchedulerProvider().ui()).a((bwj) (new bwj() {

            @Override
            public final void a() {
                MediaPresenter.this.getMvpView().setLoading(false);
            }
        })).a((bvz) (new bvz() {
            @Override
            public void onSuccess(Object t) {
                this.showStories((List)t);
            }

            public void showStories(List<SavedStory> items) {
                bzy.b(items, "items");
                // An empty result shows the empty state instead of an empty list.
                if(items.isEmpty()) {
                    MediaPresenter.this.getMvpView().showEmptyState();
                } else {
                    MediaPresenter.this.getMvpView().showMedia(items);
                }

            }

            @Override
            public void onSubscribe(bwg d) {
                bzy.b(d, "d");
                MediaPresenter.this.getCompositeDisposable().a(d);
            }

            @Override
            public void onError(Throwable e) {
                bzy.b(e, "e");
                Log.wtf("error media", e.toString());
                // The error text is checked against the markers in this order, and the first match
                // wins. Anything else, or an exception while checking, stays UNDEFINED_ERROR.
                ErrorMessageType errorType = ErrorMessageType.UNDEFINED_ERROR;

                try {
                    String eMsg = e.toString();
                    if(caw.a(eMsg, "login_required", false, 2, null) ) {
                        errorType = ErrorMessageType.LOGIN_REQUIRED;
                    } else if(caw.a(eMsg, "Please wait a few minutes", false, 2, null)) {
                        errorType = ErrorMessageType.SPAM;
                    } else if(caw.a(eMsg, "UnknownHostException", false, 2, null) ) {

                        errorType = ErrorMessageType.CONNECT;
                    }
                } catch (Exception exception) {
                    errorType = ErrorMessageType.UNDEFINED_ERROR;
                }

                MediaPresenter.this.getMvpView().showError(errorType);
            }
        }));
    }

    public final void loadUserMedia(FavoriteUser trayUser) {
        bzy.b(trayUser, "trayUser");
        // Only the disposable is kept. The update result never reaches the view.
        this.getCompositeDisposable().a(this.getRepository().updateTrayUser(trayUser).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).t_());
    }

    public final void handleAction(SavedStory item, int actionType, boolean add) {
        bzy.b(item, "item");

        // 0 fetches and adds, 1 saves to the gallery with add as the toast flag, and 2 fetches and
        // removes. Other values do nothing.
        switch(actionType) {
            case 0:
                this.fetchAndUpdateItem(item, true);
                break;
            case 1:
                this.saveToGallery(item, add);
                break;
            case 2:
                this.fetchAndUpdateItem(item, false);
                break;
        }

    }


    private final void saveToGallery(SavedStory item, boolean showToast) {
        // Download failures are dropped without a message. The toast shows only on completion, and
        // only when showToast is set.
        byt observer = new byt() {
            public void handleStoredItem(StoredItem t) {
                bzy.b(t, "t");
            }

            @Override
            public void onComplete() {
                if(showToast) {
                    MediaPresenter.this.getMvpView().showToast(R.string.saved_to_gallery);
                }

            }

            @Override
            public void onError(Throwable e) {
                bzy.b(e, "e");
            }

            @Override
            public void onNext(Object t) {
                this.handleStoredItem((StoredItem)t);
            }
        };
        this.getCompositeDisposable().a((bwg)observer);
        this.downloadMedia(item, 1, (byt<StoredItem>)observer);
    }

    private final void downloadMedia(SavedStory item, int actionType, byt<StoredItem> observer) {
        // Videos use the video URL, and everything else uses the image URL.
        String url = item.isVideo() ? item.getVideoUrl() : item.getImageUrl();
        // For username "someuser" and pk "123", the name starts "someuser_123_StorySaver_",
        // followed by caw.a of the type.
        String filename = item.getUsername() + "_" + item.getPk() + "_StorySaver_" + caw.a(item.getType(), "/", ".", false, 4, null);
        getRepository().downloadMedia(url, filename, actionType).b(getSchedulerProvider().io()).a(getSchedulerProvider().ui()).c((bvw) observer);
    }

    private final void fetchAndUpdateItem(SavedStory media, boolean add) {
        getRepository().getStoredItem(media.getPk()).b(getSchedulerProvider().io()).a(getSchedulerProvider().ui()).a((bvz) (new bvz() {


            public void handleItem(StoredItem item) {
                bzy.b(item, "item");

                // A stored item with a non-empty path is used directly. An empty path starts a new
                // download with action 2, and the view is updated from its result.
                if(!bzy.a((Object)item.getPath() , (Object)"")) {
                    if(add) {
                        MediaPresenter.this.getMvpView().addItem(item);
                    } else {
                        MediaPresenter.this.getMvpView().removeItem(item);
                    }
                } else {
                    refreshMedia(media, add);
                }

            }

            @Override
            public void onSubscribe(bwg d) {
                bzy.b(d, "d");
                MediaPresenter.this.getCompositeDisposable().a(d);
            }

            @Override
            public void onSuccess(Object t) {
                this.handleItem((StoredItem)t);
            }

            @Override
            public void onError(Throwable e) {
                // Lookup failures leave the view unchanged.
                bzy.b(e, "e");
            }
        }));
    }

    private final void refreshMedia(SavedStory item, boolean add) {
        byt observer = new byt() {
            public void handleStoredItem(StoredItem item) {
                bzy.b(item, "item");
                if(add) {
                    MediaPresenter.this.getMvpView().addItem(item);
                } else {
                    MediaPresenter.this.getMvpView().removeItem(item);
                }

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                bzy.b(e, "e");
            }

            @Override
            public void onNext(Object t) {
                this.handleStoredItem((StoredItem)t);
            }
        };
        this.getCompositeDisposable().a((bwg)observer);
        this.downloadMedia(item, 2, (byt<StoredItem>)observer);
    }

    public final void downloadAll(List<SavedStory> data) {
        bzy.b(data, "data");
        Iterator it = data.iterator();

        // Each item starts its own download with no toast, so a batch gives no per-item message.
        // An empty list starts nothing.
        while(it.hasNext()) {
            SavedStory item = (SavedStory)it.next();
            this.saveToGallery(item, false);
        }

    }


}
