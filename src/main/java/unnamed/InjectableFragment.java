/*
 * Fragment base that holds on to its host activity while attached, so subclasses can fetch the
 * host's ViewInjector. It also releases a view-binding handle when its view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import kotlin.jvm.internal.Intrinsics;

public abstract class InjectableFragment extends Fragment {
    private BaseActivity activity;
    private Unbinder unbinder;

    public final void setUnbinder(Unbinder unbinder) {
        Intrinsics.checkParameterIsNotNull(unbinder, "unbinder");
        this.unbinder = unbinder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves activity null, and getActivityComponent then
        // returns null.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

    }

    public final ViewInjector getActivityComponent() {
        BaseActivity activity = this.activity;
        return activity != null ? activity.getActivityComponent() : null;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to a detached activity.
        this.activity = null;
        super.onDetach();
    }

}
