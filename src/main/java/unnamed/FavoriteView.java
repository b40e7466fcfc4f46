package unnamed;

/**
 * Callbacks the favorites presenter invokes once the flagged favorites are purged.
 */
public interface FavoriteView extends BaseView {
    void showFavorites();
    void hideProgress();
}
