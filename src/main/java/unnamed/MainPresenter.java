/*
 * Presenter for the main screen: it loads saved users, logs in by fetching the story tray with a
 * cookie, and saves user, favorite and storage path changes through the repository. Most calls run
 * on the io scheduler and report to the view on the ui scheduler, and most of their subscriptions
 * go into the shared CompositeDisposable that detachView disposes. Login failures become an
 * ErrorMessageType by matching the exception text, and the view gets both a message and a dialog
 * for that type.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import java.util.List;

public final class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(Repository repository, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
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

    public final void saveCookie(String cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        // Called directly, with no scheduler and no subscription.
        this.getRepository().saveCookie(cookie);
    }

    public final void loadUsers() {
        // An empty list shows the no-users state instead of an empty user list; the empty error
        // consumer keeps failures away from RxJava's global error handler and leaves the view as
        // it was.
        this.getCompositeDisposable().add(this.getRepository().getUsers().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(new Consumer() {
            public final void handleUsers(List<User> users) {
                if(users.isEmpty()) {
                    MainPresenter.this.getMvpView().showNoUsers();
                } else {
                    MainView view = MainPresenter.this.getMvpView();
                    Intrinsics.checkExpressionValueIsNotNull(users, "it");
                    view.showUsers(users);
                }

            }

            @Override
            public void accept(Object value) {
                this.handleUsers((List)value);
            }
        }, error -> { }));
    }

    public final void saveUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // No observeOn is applied because nothing touches the view; success and failure are both
        // ignored, and onSubscribe ties the request to the composite so detach cancels it.
        this.getRepository().refreshUserInfo(user).subscribeOn(this.getSchedulerProvider().io())
                .subscribe(new SingleObserver() {
                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                }

                public void handleSavedUser(User t) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkParameterIsNotNull(d, "d");
                    MainPresenter.this.getCompositeDisposable().add(d);
                }

                @Override
                public void onSuccess(Object value) {
                    this.handleSavedUser((User)value);
                }
            });
    }

    public final void deleteUserById(final long userId) {
        // Runs on io; the outcome, success or failure, is not reported to the view.
        this.getCompositeDisposable().add(this.getRepository().deleteUser(userId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(() -> { }, error -> { }));
    }

    public final void saveUserPosition(final User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // subscribe with no callbacks sends any error to RxJavaPlugins' global error handler.
        this.getCompositeDisposable().add(this.getRepository().saveUserPosition(user).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe());
    }

    public final void login(String cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        // Progress is shown before subscribing, and doFinally hides it on success, on error and on
        // disposal.
        this.getMvpView().showLoginProgress();
        this.getRepository().fetchReelsTray(cookie).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).doFinally(new Action() {
            @Override
            public final void run() {
                MainPresenter.this.getMvpView().hideLoginProgress();
            }
        }).subscribe(new SingleObserver() {

            // showStories gets the list even when it is empty, and in that case the no-stories
            // state is shown as well.
            public void handleFavoriteUsers(List<FavoriteUser> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                MainPresenter.this.getMvpView().showStories(t);
                if(t.isEmpty()) {
                    MainPresenter.this.getMvpView().showNoStories();
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
                MainPresenter.this.getCompositeDisposable().add(d);
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessageType type;
                Intrinsics.checkParameterIsNotNull(e, "e");

                // The error kind is recognised from the text of the exception
                try {
                    String message = e.toString();
                    // Checks are case-sensitive and run in order, so the first match wins: a text
                    // holding both login_required and UnknownHostException gives LOGIN_REQUIRED. A
                    // Throwable's toString includes its class name, which is how an
                    // UnknownHostException is caught by the third check.
                    boolean found = StringsKt.contains(message, "login_required", false);
                    if(found) {
                        type = ErrorMessageType.LOGIN_REQUIRED;
                    } else {
                        found = StringsKt.contains(message, "Please wait a few minutes", false);
                        if(found) {
                            type = ErrorMessageType.SPAM;
                        } else {
                            found = StringsKt.contains(message, "UnknownHostException", false);
                            if(found) {
                                type = ErrorMessageType.CONNECT;
                            } else {
                                type = ErrorMessageType.UNDEFINED_ERROR;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while classifying falls back to UNDEFINED_ERROR, the same type
                    // used when no text matches.
                    type = ErrorMessageType.UNDEFINED_ERROR;
                }

                // Both calls get the same type; UNDEFINED_ERROR has no slot set in
                // ErrorMessageSwitchMap and reads 0 there.
                MainPresenter.this.getMvpView().showErrorMessage(type);
                MainPresenter.this.getMvpView().showErrorDialog(type);
            }

            @Override
            public void onSuccess(Object value) {
                this.handleFavoriteUsers((List)value);
            }
        });
    }

    public final void toggleFavoriteUser(FavoriteUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Like saveUserPosition, the empty subscribe leaves errors to the global handler;
        // completion changes nothing on screen.
        this.getCompositeDisposable().add(this.getRepository().toggleFavoriteUser(user).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe());
    }

    public final void saveDownloadPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        // Only subscribeOn is used, since completion needs no work on the ui scheduler.
        this.getCompositeDisposable().add(this.getRepository().setStorageLocation(path).subscribeOn(this.getSchedulerProvider().io()).subscribe());
    }

    public final void loadDownloadPath() {
        // The path is shown on success; an error is ignored and the view keeps whatever path it
        // showed.
        this.getRepository().getStorageLocation().subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui())
                .subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkParameterIsNotNull(d, "d");
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            public void handleDownloadPath(String path) {
                Intrinsics.checkParameterIsNotNull(path, "path");
                getMvpView().showDownloadPath(path);
            }

            @Override
            public void onSuccess(Object value) {
                this.handleDownloadPath((String)value);
            }
        });
    }


}
