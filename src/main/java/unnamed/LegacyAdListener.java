/*
 * Deprecated callback contract with one no-argument ad event method.
 */
package unnamed;

@Deprecated
public interface LegacyAdListener {
    void onAdEvent();
}
