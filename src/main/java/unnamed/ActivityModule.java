/*
 * Holds one activity and hands it out as either Context or AppCompatActivity. Each provide call
 * builds a new CompositeDisposable or AppSchedulerProvider rather than reusing one.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ActivityModule {
    private final AppCompatActivity activity;

    public final Context getContext() {
        // Returns the activity itself rather than an application context, so this Context is tied
        // to that activity.
        return this.activity;
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    public final CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    public final SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    public ActivityModule(AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }
}
