/*
 * Base activity that builds its per-activity ViewInjector lazily and keeps it, and releases a
 * view-binding handle when destroyed. The component is made from an ActivityModule bound to this
 * activity plus the application-wide component. Subclasses pass in the Unbinder through
 * setUnbinder after binding their views.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.AndroidApplication;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    private ViewInjector activityComponent;
    private Unbinder unbinder;

    /**
     * The component is built on the first call only; later calls return the same instance, so all
     * injections in one activity share one graph.
     */
    public final ViewInjector getActivityComponent() {
        if (this.activityComponent == null) {
            this.activityComponent = DaggerViewInjector.builder()
                    .setActivityModule(new ActivityModule(BaseActivity.this))
                    .setComponentProvider(AndroidApplication.Companion.get(BaseActivity.this)
                            .getAppComponent())
                    .build();
        }
        ViewInjector component = this.activityComponent;
        if (component == null) {
            Intrinsics.throwNpe();
        }

        return component;
    }

    public final void setUnbinder(Unbinder unbinder) {
        Intrinsics.checkParameterIsNotNull(unbinder, "unbinder");
        this.unbinder = unbinder;
    }

    @Override
    protected void onDestroy() {
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

}
