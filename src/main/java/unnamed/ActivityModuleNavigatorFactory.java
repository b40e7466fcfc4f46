package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get asks the module, which returns a new NavigatorStub every time.
 */
public final class ActivityModuleNavigatorFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  @Override
  public SchedulerProvider get() {
    return provideNavigator();
  }

  public ActivityModuleNavigatorFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public SchedulerProvider provideNavigator() {
    // A null from the module is rejected with this message.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new ActivityModuleNavigatorFactory(module);
  }
}
