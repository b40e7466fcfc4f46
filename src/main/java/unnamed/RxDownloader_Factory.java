package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

/**
 * Supplies RxDownloader through the Factory interface and reads the Application from its provider
 * only when an instance is built.
 */
public final class RxDownloader_Factory implements
    Factory<RxDownloader> {
  private static final boolean assertionsDisabled;
  private final Provider<Application> applicationProvider;

  static {
    assertionsDisabled = true;
  }

  public RxDownloader_Factory(Provider<Application> applicationProvider) {
    if (!assertionsDisabled) {
      if (applicationProvider == null)
        throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxDownloader get() {
    return newInstance();
  }

  public RxDownloader newInstance() {
    // Every call builds a new RxDownloader, and this class keeps no instance.
    return new RxDownloader(applicationProvider.get());
  }

  public static Factory<RxDownloader> create(Provider<Application> applicationProvider) {
    return new RxDownloader_Factory(applicationProvider);
  }
}
