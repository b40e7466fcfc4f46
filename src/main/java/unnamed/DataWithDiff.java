/*
 * Holds one list of favorites together with the DiffUtil result that turns the previously shown
 * list into it. FavoriteAdapter seeds a scan with an empty instance whose diff is null, and
 * FavoriteDiffMapper builds each following instance from the last. Equality, hashing and the text
 * form all cover both fields.
 */
package unnamed;

import android.support.v7.util.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DataWithDiff {
    private final List<Favorite> favorites;
    /**
     * Null only for the seed; the adapter then falls back to a full refresh instead of dispatching
     * updates.
     */
    private final DiffUtil.DiffResult diff;

    public final List<Favorite> getFavorites() {
        return this.favorites;
    }

    public final DiffUtil.DiffResult getDiff() {
        return this.diff;
    }

    /**
     * Returns the same list as getFavorites; FavoriteDiffMapper reads it as the old side of the
     * next diff.
     */
    public final List<Favorite> getOriginalFavorites() {
        return this.favorites;
    }

    public DataWithDiff(List<Favorite> favorites, DiffUtil.DiffResult diff) {
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        this.favorites = favorites;
        this.diff = diff;
    }

    @Override
    public String toString() {
        return "DataWithDiff(favorites=" + this.favorites + ", diff=" + this.diff + ")";
    }

    @Override
    public int hashCode() {
        List<Favorite> favoritesValue = this.favorites;
        int result = (favoritesValue != null?favoritesValue.hashCode():0) * 31;
        DiffUtil.DiffResult diffValue = this.diff;
        return result + (diffValue != null?diffValue.hashCode():0);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof DataWithDiff) {
                DataWithDiff that = (DataWithDiff)other;
                if(Intrinsics.areEqual(this.favorites, that.favorites) && Intrinsics.areEqual(this.diff, that.diff)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
