package unnamed;

/**
 * Shared stateless completion callback for toggling a favorite; run does nothing.
 */
final class AddFavoriteAction implements CompletionAction {
    public static final AddFavoriteAction INSTANCE = new AddFavoriteAction();

    @Override
    public final void run() {
    }
}
