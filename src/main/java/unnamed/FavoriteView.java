package unnamed;

/**
 * Callbacks the favorites presenter invokes once the purge of flagged favorites ends, whether or not it succeeded.
 */
public interface FavoriteView extends BaseView {
    void showFavorites();
    void hideProgress();
}
