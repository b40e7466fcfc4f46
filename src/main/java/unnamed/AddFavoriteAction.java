package unnamed;

import io.reactivex.functions.Action;

/**
 * Shared stateless completion callback for moving a favorite; run does nothing.
 */
final class AddFavoriteAction implements Action {
    public static final AddFavoriteAction INSTANCE = new AddFavoriteAction();

    @Override
    public final void run() {
    }
}
