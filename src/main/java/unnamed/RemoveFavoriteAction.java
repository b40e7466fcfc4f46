package unnamed;

/**
 * Shared stateless completion callback for removing a favorite; run does nothing.
 */
final class RemoveFavoriteAction implements CompletionAction {
    public static final RemoveFavoriteAction INSTANCE = new RemoveFavoriteAction();

    @Override
    public final void run() {
    }
}
