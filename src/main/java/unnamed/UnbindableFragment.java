/*
 * Fragment base for screens that only need view-binding cleanup. Unlike InjectableFragment, it
 * keeps no reference to the host activity and offers no component access.
 */
package unnamed;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a view unbinder and releases it after super.onDestroyView().
 */
public abstract class UnbindableFragment extends Fragment {
    private Unbinder unbinder;

    public final void setUnbinder(Unbinder unbinder) {
        Intrinsics.checkParameterIsNotNull(unbinder, "unbinder");
        this.unbinder = unbinder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        // Skipped when setUnbinder was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

}
