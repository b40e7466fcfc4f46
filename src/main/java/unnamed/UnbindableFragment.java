package unnamed;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

/**
 * Holds a view unbinder and releases it after super.c().
 */
public abstract class UnbindableFragment extends Fragment {
    private Unbinder unbinder;

    /**
     * Replaces any earlier unbinder without releasing it.
     */
    public final void setUnbinder(Unbinder unbinder) {
        Intrinsics.b(unbinder, "unbinder");
        this.unbinder = unbinder;
    }

    @Override
    public void c() {
        super.c();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.a();
        }

    }

}
