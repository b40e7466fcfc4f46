/*
 * Supplies the AppModule's Application on each get and throws NullPointerException if the module
 * returns null. It keeps no copy, so every call returns whatever the module holds.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  @Override
  public Application get() {
    return provideApplication();
  }

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Application provideApplication() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
