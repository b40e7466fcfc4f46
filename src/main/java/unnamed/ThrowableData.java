package unnamed;

/**
 * A throwable's class name, message, frames and cause chain, as the session writer reads them.
 */
class ThrowableData {
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableData cause;

    public ThrowableData(Throwable throwable) {
        className = throwable.getClass().getName();
        message = throwable.getLocalizedMessage();
        stackTrace = throwable.getStackTrace();
        Throwable next = throwable.getCause();
        cause = next == null ? null : new ThrowableData(next);
    }
}
