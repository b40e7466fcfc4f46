/*
 * Wires the app's object graph and exposes a single Repository. Builder collects the modules and
 * fills in defaults for the database and API modules, and the constructor runs initialize once to
 * chain the providers. The application feeds the database, the database feeds three DAO providers,
 * and those together with the API, settings and downloader providers feed the repository
 * implementation. Most providers are wrapped in ScopedProvider, so each builds its object once per
 * component. The context, application and prefName providers are not wrapped and ask AppModule
 * again on every call.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import com.priravik.storysaverforinsta.data.api.AppApiService_Factory;
import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class DaggerAppComponent implements ComponentProvider {
  private Provider<Context> context;

  private Provider<Application> application;

  private Provider<AppDatabase> database;

  private Provider<FavoriteRepository> favoriteDao;

  private Provider<StoredItemDao> storedItemDao;

  private Provider<UserDao> userDao;

  private Provider<InstagramApiClient> appApiServiceProvider;

  private Provider<InstagramApi> apiService;

  private Provider<String> prefName;

  private Provider<StoragePreferences> appPreferencesHelper;

  private Provider<StorageSettings> preferencesHelper;

  private Provider<RxDownloader> downloaderSource;

  private Provider<ItemFetcher> rxDownloader;

  private Provider<StoryRepositoryImpl> repositoryImpl;

  private Provider<Repository> repository;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider captures the providers it takes at creation time. Moving a
   * line above its inputs would pass in a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.context = ContextFactory.create(builder.appModule);

    this.application = ApplicationFactory.create(builder.appModule);

    // One shared database per component; the three DAO providers below all read from it, so their
    // DAOs come from the same instance.
    this.database =
        ScopedProvider.create(DatabaseFactory.create(builder.databaseModule, application));

    this.favoriteDao =
        ScopedProvider.create(FavoriteDaoFactory.create(builder.databaseModule, database));

    this.storedItemDao =
        ScopedProvider.create(StoredItemDaoFactory.create(builder.databaseModule, database));

    this.userDao =
        ScopedProvider.create(UserDaoFactory.create(builder.databaseModule, database));

    // AppApiService_Factory takes no module, and apiService below hands on what this provider
    // returns.
    this.appApiServiceProvider =
        ScopedProvider.create(AppApiService_Factory.create());

    this.apiService =
        ScopedProvider.create(
            ApiServiceModuleFactory.create(builder.apiServiceModule, appApiServiceProvider));

    this.prefName = PrefNameFactory.create(builder.appModule);

    this.appPreferencesHelper =
        ScopedProvider.create(StoragePreferencesFactory.create(application, prefName));

    this.preferencesHelper =
        ScopedProvider.create(
            PreferencesHelperFactory.create(builder.appModule, appPreferencesHelper));

    this.downloaderSource = ScopedProvider.create(RxDownloader_Factory.create(application));

    this.rxDownloader =
        ScopedProvider.create(RxDownloaderFactory.create(builder.appModule, downloaderSource));

    // Takes six providers. Because it is scoped, the implementation is built once, on its first
    // get, and reused afterwards.
    this.repositoryImpl =
        ScopedProvider.create(
            StoryRepositoryFactory.createFactory(
                favoriteDao, storedItemDao, userDao, apiService, preferencesHelper, rxDownloader));

    this.repository =
        ScopedProvider.create(RepositoryFactory.create(builder.appModule, repositoryImpl));
  }

  @Override
  public Repository getComponent() {
    // The first call builds the chain through the scoped providers; later calls return the same
    // Repository.
    return repository.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private ApiServiceModule apiServiceModule;

    private Builder() {}

    /**
     * AppModule is required and has no default, so build throws IllegalStateException without it.
     * The other two modules have no fields and are created here when absent.
     */
    public ComponentProvider build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null is rejected at once, so build's null check only catches a builder that never called
      // this method.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
