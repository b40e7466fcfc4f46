/*
 * Presenter for the history screen that subscribes to the repository's stored items on io and
 * shows each emitted list on ui. Every emission hides progress and then shows either the items or
 * the empty state; an error shows the error state and hides progress. The subscriber lives in the
 * shared CompositeDisposable, which detachView disposes.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Subscriber;

import java.util.List;

public final class HistoryPresenter extends BasePresenter<HistoryView> {
    public HistoryPresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(repository, schedulerProvider, compositeDisposable);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
    }

    @Override
    public void detachView() {
        super.detachView();
        this.getCompositeDisposable().dispose();
    }

    public final void loadHistory() {
        DisposableSubscriber subscriber = new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                HistoryPresenter.this.getMvpView().showError();
                HistoryPresenter.this.getMvpView().hideProgress();
            }

            public void handleItems(List<StoredItem> items) {
                Intrinsics.checkParameterIsNotNull(items, "items");
                HistoryPresenter.this.getMvpView().hideProgress();
                if(items.isEmpty()) {
                    HistoryPresenter.this.getMvpView().showEmpty();
                } else {
                    HistoryPresenter.this.getMvpView().showItems(items);
                }

            }

            @Override
            public void onNext(Object o) {
                this.handleItems((List)o);
            }
        };
        // Added before subscribing so that a detach during the first load still cancels it; once
        // detachView has disposed the composite, adding disposes the subscriber at once.
        this.getCompositeDisposable().add(subscriber);
        this.getRepository().getStoredItems().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe((Subscriber)subscriber);
    }


}
