package unnamed;

/**
 * Each get asks the module again, so every call yields a new DisposableRegistry rather than a
 * shared one.
 */
public final class ActivityModuleDisposableRegistryFactory implements Factory<DisposableRegistry> {
  private final ActivityModule module;

  @Override
  public DisposableRegistry get() {
    return provideDisposableRegistry();
  }

  public ActivityModuleDisposableRegistryFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public DisposableRegistry provideDisposableRegistry() {
    // A null from the module is rejected with this message.
    return Preconditions.checkNotNull(module.provideDisposableRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisposableRegistry> create(ActivityModule module) {
    return new ActivityModuleDisposableRegistryFactory(module);
  }
}
