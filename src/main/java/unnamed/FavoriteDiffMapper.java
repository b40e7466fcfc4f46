/*
 * Reducer for the adapter's scan that pairs each new favorites list with the DiffUtil result from
 * the previous list to the new one. The diff is computed on whatever thread the scan runs on. The
 * untyped apply only casts its arguments and forwards to the typed one.
 */
package unnamed;

import android.support.v7.util.DiffUtil;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class FavoriteDiffMapper implements BiFunction {
    public static final FavoriteDiffMapper INSTANCE = new FavoriteDiffMapper();

    @Override
    public Object apply(Object previous, Object newFavorites) {
        return apply((DataWithDiff) previous, (List) newFavorites);
    }

    public final DataWithDiff apply(DataWithDiff previous, List<Favorite> newFavorites) {
        Intrinsics.checkParameterIsNotNull(previous, "<name for destructuring parameter 0>");
        Intrinsics.checkParameterIsNotNull(newFavorites, "new");
        List<Favorite> old = previous.getOriginalFavorites();
        return new DataWithDiff(newFavorites, DiffUtil.calculateDiff(new FavoriteAdapter.FavoriteDiffCallback(old, newFavorites)));
    }
}
