/*
 * Presenter that runs user searches through the repository and pushes the results to the search
 * view. Each search clears the CompositeDisposable before subscribing, so an earlier search still
 * in flight is cancelled and cannot deliver stale results. The work runs on the io scheduler, and
 * the callbacks run on the ui scheduler. detachView disposes the composite and also a separately
 * held disposable set through setDisposable.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class SearchPresenter extends BasePresenter<SearchMvpView> {
    /**
     * Held outside the composite, so clear() in searchUsers leaves it alone. It is disposed only
     * in detachView.
     */
    private Disposable disposable;

    public SearchPresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);

        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    public final void setDisposable(Disposable subscription) {
        this.disposable = subscription;
    }

    @Override
    public void detachView() {
        super.detachView();
        // dispose(), unlike clear(), leaves the composite unusable: RxJava disposes anything added
        // to it later right away, so a search started after detach is cancelled as soon as it
        // subscribes.
        getCompositeDisposable().dispose();
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

    }

    /**
     * Delegates entirely to the repository's hasUser for the given pk.
     */
    public final boolean isBookmarked(String pk) {
        Intrinsics.checkParameterIsNotNull(pk, "pk");
        return getRepository().hasUser(pk);
    }

    /**
     * Results and errors are delivered to the current view; the query only appears in the error text.
     */
    public final void searchUsers(String cookie, final String query) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        Intrinsics.checkParameterIsNotNull(query, "query");
        // clear() disposes the previous search's subscription but keeps the composite open for the
        // new one added in onSubscribe.
        getCompositeDisposable().clear();
        getMvpView().showLoading();
        // Subscribing on io keeps the network call off the main thread, and observing on ui lets
        // the callbacks touch views.
        getRepository().searchUsers(cookie, query)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        // The untyped SingleObserver gets an Object, which is cast to the list
                        // that the view expects.
                        showSuggestions((List) result);
                    }

                    public void showSuggestions(List<FavoriteUser> suggestions) {
                        Intrinsics.checkParameterIsNotNull(suggestions, "t");
                        SearchPresenter.this.getMvpView().showSuggestions(suggestions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        String errorText;
                        // A failure whose text contains login_required is reported as an
                        // authentication problem; every other failure names the query.
                        if (StringsKt.contains(e.toString(), "login_required", false)) {
                            errorText = "Can not authentication account. Please login again";
                        } else {
                            // For the query bob, the view shows: Error, can't loading: "bob". The
                            // check above is case-sensitive because ignoreCase is false.
                            errorText = "Error, can't loading: \"" + query + "\"";
                        }

                        getMvpView().showError(errorText);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Intrinsics.checkParameterIsNotNull(disposable, "d");
                        // Registering here lets the next searchUsers call or detachView cancel
                        // this request.
                        getCompositeDisposable().add(disposable);
                    }
                });
    }
}
