/*
 * Sets item offsets in a RecyclerView grid so the gaps between columns come out equal. The column
 * is the adapter position modulo spanCount. With includeEdge, the outer edges and every gap get
 * the full spacing and each row gets a bottom offset. Without it, only inner gaps are spaced and
 * the first row has no top offset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // Example with spanCount 3 and spacing 12: the columns get left/right 12/4, 8/8 and
            // 4/12. Both outer edges are 12, and each inner gap is 4+8 or 8+4, which is 12.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only the first row gets a top offset here, because each row's bottom offset already
            // separates it from the next row.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            outRect.bottom = this.spacing;
        } else {
            // Same example without edges: the columns get left/right 0/8, 4/4 and 8/0. The outer
            // edges are 0 and each inner gap is 8+4 or 4+8, which is 12.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            // Every row except the first gets a top offset, which spaces the rows apart without a
            // gap above the grid.
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }

    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}
