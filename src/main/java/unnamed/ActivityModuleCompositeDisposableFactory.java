package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Each get asks the module again, so every call yields a new CompositeDisposable rather than a
 * shared one.
 */
public final class ActivityModuleCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public ActivityModuleCompositeDisposableFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public CompositeDisposable provideCompositeDisposable() {
    // A null from the module is rejected with this message.
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ActivityModule module) {
    return new ActivityModuleCompositeDisposableFactory(module);
  }
}
