/*
 * Dagger factory that keeps the ActivityModule and asks it for a SchedulerProvider on each get();
 * a null result throws NullPointerException with the message below.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get asks the module, which returns a new AppSchedulerProvider every time.
 */
public final class ActivityModuleSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public ActivityModuleSchedulerProviderFactory(ActivityModule module) {
    // Checked only when JVM assertions are on; otherwise a null module fails later, at the first
    // get().
    assert module != null;
    this.module = module;
  }

  public SchedulerProvider provideSchedulerProvider() {
    return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new ActivityModuleSchedulerProviderFactory(module);
  }
}
