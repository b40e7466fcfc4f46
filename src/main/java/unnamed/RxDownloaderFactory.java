/*
 * Supplies ItemFetcher on each get by fetching an RxDownloader from its provider and passing it
 * through AppModule's binding, which returns it unchanged. Because the component scopes both the
 * downloader provider and this factory, every get through the component yields the same
 * downloader.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the RxDownloader provider's instance as ItemFetcher through the module.
 */
public final class RxDownloaderFactory implements Factory<ItemFetcher> {
  private final AppModule module;

  private final Provider<RxDownloader> rxDownloaderProvider;

  @Override
  public ItemFetcher get() {
    return provideRxDownloader();
  }

  public RxDownloaderFactory(AppModule module, Provider<RxDownloader> rxDownloaderProvider) {
    assert module != null;
    this.module = module;
    assert rxDownloaderProvider != null;
    this.rxDownloaderProvider = rxDownloaderProvider;
  }

  public ItemFetcher provideRxDownloader() {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRxDownloader(rxDownloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemFetcher> create(
      AppModule module, Provider<RxDownloader> rxDownloaderProvider) {
    return new RxDownloaderFactory(module, rxDownloaderProvider);
  }
}
