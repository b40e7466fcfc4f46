package unnamed;

/**
 * Marker for the views a presenter is attached to.
 */
public interface BaseView {
}
