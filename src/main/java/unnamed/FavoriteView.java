package unnamed;

/**
 * Callbacks the favorites presenter invokes after a session refresh succeeds.
 */
public interface FavoriteView extends BaseView {
    void showEmptyState();
    void hideProgress();
}
