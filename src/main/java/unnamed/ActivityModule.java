package unnamed;

import android.content.Context;

/**
 * Supplies activity-level objects. Both provide methods build a new instance on every call.
 */
public final class ActivityModule {
    private final AppActivity activity;

    public final Context getContext() {
        // Relies on AppActivity being a Context. Otherwise the cast fails at runtime.
        return (Context) this.activity;
    }

    public final AppActivity getActivity() {
        return this.activity;
    }

    public final DisposableRegistry provideDisposableRegistry() {
        return new DisposableRegistry();
    }

    public final Navigator provideNavigator() {
        return new NavigatorStub();
    }

    public ActivityModule(AppActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }
}
