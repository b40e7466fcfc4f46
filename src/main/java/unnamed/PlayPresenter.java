package unnamed;

import com.priravik.storysaverforinsta.R;

/**
 * Saves or opens a single story, driving a SearchNavigator view.
 */
public final class PlayPresenter extends BasePresenter<SearchNavigator> {
    public PlayPresenter(Repository repository, Navigator schedulerProvider, bwf compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        bzy.b(repository, "repository");
        bzy.b(schedulerProvider, "schedulerProvider");
        bzy.b(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after super.detachView so pending work held by the composite ends along with the
        // view.
        getCompositeDisposable().dispose();
    }

    public final void saveToGallery(final SavedStory item, final boolean showToast) {
        bzy.b(item, "item");
        // Download failures are dropped. showTab with the saved message runs only on completion
        // when showToast is set.
        byt observer = new byt() {
            public void handleStoredItem(StoredItem t) {
                bzy.b(t, "t");
            }

            @Override
            public void onComplete() {
                if(showToast) {
                    PlayPresenter.this.getMvpView().showTab(R.string.saved_to_gallery);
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
        getCompositeDisposable().a((bwg)observer);
        downloadMedia(item, 1, (byt<StoredItem>)observer);
    }

    private final void downloadMedia(SavedStory item, int actionType, byt<StoredItem> observer) {
        String url = item.isVideo() ? item.getVideoUrl() : item.getImageUrl();
        // For username "someuser" and pk "123", the name starts "someuser_123_StorySaver_", then
        // caw.a of the type.
        String filename = item.getUsername() + "_" + item.getPk() + "_StorySaver_" + caw.a(item.getType(), "/", ".", false, 4, null);
        getRepository().downloadMedia(url, filename, actionType).b(getSchedulerProvider().io()).a(getSchedulerProvider().ui()).c((bvw) observer);
    }

    public final void fetchAndUpdateItem(SavedStory media, boolean add) {
        bzy.b(media, "media");

        getRepository().getStoredItem(media.getPk()).b(getSchedulerProvider().io()).a(getSchedulerProvider().ui()).a((bvz) (new bvz() {

            public void handleItem(StoredItem item) {
                bzy.b(item, "item");
                // A non-empty stored path is used at once: add calls openProfile, otherwise
                // openStory. An empty path downloads first with action 2.
                if(!bzy.a((Object)item.getPath() , (Object)"")) {
                    if(add) {
                        PlayPresenter.this.getMvpView().openProfile(item);
                    } else {
                        PlayPresenter.this.getMvpView().openStory(item);
                    }
                } else {
                    refreshMedia(media, add);
                }

            }

            @Override
            public void onSubscribe(bwg d) {
                bzy.b(d, "d");
                getCompositeDisposable().a(d);
            }

            @Override
            public void onSuccess(Object t) {
                this.handleItem((StoredItem)t);
            }

            @Override
            public void onError(Throwable e) {
                bzy.b(e, "e");
            }
        }));
    }

    private final void refreshMedia(SavedStory item, boolean add) {

        byt observer = new byt() {
            public void handleItem(StoredItem item) {
                bzy.b(item, "item");
                // Uses the same add mapping as fetchAndUpdateItem, applied to each downloaded
                // item.
                if(add) {
                    PlayPresenter.this.getMvpView().openProfile(item);
                } else {
                    PlayPresenter.this.getMvpView().openStory(item);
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
                this.handleItem((StoredItem)t);
            }
        };
        getCompositeDisposable().a((bwg)observer);
        downloadMedia(item, 2, (byt<StoredItem>)observer);
    }
}
