/*
 * Supplies the fixed preferences name from AppModule on each get. Nothing is cached, but the
 * module returns the same constant every time, and a null would raise NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefNameFactory implements Factory<String> {
  private final AppModule module;

  @Override
  public String get() {
    return providePrefName();
  }

  public PrefNameFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public String providePrefName() {
    return Preconditions.checkNotNull(
        module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new PrefNameFactory(module);
  }
}
