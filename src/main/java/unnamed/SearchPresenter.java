package unnamed;

import java.util.List;

/**
 * Loads search suggestions and reports loading, results or errors to the view.
 */
public final class SearchPresenter extends BasePresenter<SearchView2> {
    private Subscription disposable;

    public SearchPresenter(Repository repository, Navigator schedulerProvider, DisposableRegistry compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);

        Intrinsics.b(repository, "repository");
        Intrinsics.b(schedulerProvider, "schedulerProvider");
        Intrinsics.b(compositeDisposable, "compositeDisposable");
    }

    public final void setDisposable(Subscription subscription) {
        this.disposable = subscription;
    }

    @Override
    public void detachView() {
        super.detachView();
        getCompositeDisposable().dispose();
        Subscription current = this.disposable;
        if (current != null) {
            current.dispose();
        }

    }

    public final boolean isBookmarked(String pk) {
        Intrinsics.b(pk, "pk");
        return getRepository().c(pk);
    }

    /**
     * Results and errors are delivered to the current view; value only appears in the error text.
     */
    public final void loginWithCookie(String cookie, final String value) {
        Intrinsics.b(cookie, "cookie");
        Intrinsics.b(value, "value");
        getCompositeDisposable().a();
        getMvpView().showLoading();
        getRepository().a(cookie, value)
                .b(getSchedulerProvider().b())
                .a(getSchedulerProvider().a())
                .a(new ResultObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        showSuggestions((List) result);
                    }

                    public void showSuggestions(List<FavoriteUser> suggestions) {
                        Intrinsics.b(suggestions, "t");
                        SearchPresenter.this.getMvpView().showSuggestions(suggestions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.b(e, "e");
                        String errorText;
                        // A failure whose text contains login_required is reported as an
                        // authentication problem; every other failure names the requested value.
                        if (StringsKt.a((CharSequence) e.toString(), (CharSequence) "login_required", false, 2, (Object) null)) {
                            errorText = "Can not authentication account. Please login again";
                        } else {
                            errorText = "Error, can't loading: \"" + value + "\"";
                        }

                        getMvpView().showError(errorText);
                    }

                    @Override
                    public void onSubscribe(Subscription disposable) {
                        Intrinsics.b(disposable, "d");
                        getCompositeDisposable().a(disposable);
                    }
                });
    }
}
