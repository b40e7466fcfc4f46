package unnamed;

import io.reactivex.functions.Action;

/**
 * Shared stateless completion callback for saving a favorite; run does nothing.
 */
final class RemoveFavoriteAction implements Action {
    public static final RemoveFavoriteAction INSTANCE = new RemoveFavoriteAction();

    @Override
    public final void run() {
    }
}
