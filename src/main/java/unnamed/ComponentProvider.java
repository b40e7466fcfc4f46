/*
 * Source of the Repository that DaggerViewInjector passes to all six presenter factories.
 */
package unnamed;

public interface ComponentProvider {
   Repository getComponent();
}
