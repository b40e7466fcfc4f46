package unnamed;

/**
 * Constructor marker; never read.
 */
public final class BuildOptions {
}
