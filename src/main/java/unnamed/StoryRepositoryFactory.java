/*
 * Factory that builds a StoryRepositoryImpl from six providers: favorites, stored items, users,
 * the API service, storage settings and the item fetcher. Each get() call asks every provider for
 * a value and constructs a new repository. Whether the repository is shared therefore depends on
 * how the caller wraps this factory. createFactory is a static shortcut for the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryRepositoryFactory implements Factory {
    private static final boolean assertionsOff;
    private final Provider<FavoriteRepository> favoriteDaoProvider;
    private final Provider<StoredItemDao> storedItemDaoProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<InstagramApi> apiServiceProvider;
    private final Provider<StorageSettings> preferenceHelperProvider;
    private final Provider<ItemFetcher> downloaderProvider;


    static {
        // Always true, so none of the AssertionError checks in the constructor can fire. A null
        // provider is stored and only fails when createRepository calls it.
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return createRepository();
    }


    public StoryRepositoryFactory(Provider<FavoriteRepository> favoriteDaoProvider, Provider<StoredItemDao> storedItemDaoProvider, Provider<UserDao> userDaoProvider, Provider<InstagramApi> apiServiceProvider, Provider<StorageSettings> preferenceHelperProvider, Provider<ItemFetcher> downloaderProvider) {
        super();
        if (!assertionsOff && favoriteDaoProvider == null) {
            throw new AssertionError();
        }
        this.favoriteDaoProvider = favoriteDaoProvider;
        if (!assertionsOff && storedItemDaoProvider == null) {
            throw new AssertionError();
        }
        this.storedItemDaoProvider = storedItemDaoProvider;
        if (!assertionsOff && userDaoProvider == null) {
            throw new AssertionError();
        }
        this.userDaoProvider = userDaoProvider;
        if (!assertionsOff && apiServiceProvider == null) {
            throw new AssertionError();
        }
        this.apiServiceProvider = apiServiceProvider;
        if (!assertionsOff && preferenceHelperProvider == null) {
            throw new AssertionError();
        }
        this.preferenceHelperProvider = preferenceHelperProvider;
        if (!assertionsOff && downloaderProvider == null) {
            throw new AssertionError();
        }
        this.downloaderProvider = downloaderProvider;
    }

    public StoryRepositoryImpl createRepository() {
        // The providers are read on every call, so a provider that is not scoped gives each built
        // repository its own new dependencies.
        return new StoryRepositoryImpl(
                favoriteDaoProvider.get(),
                storedItemDaoProvider.get(),
                userDaoProvider.get(),
                apiServiceProvider.get(),
                preferenceHelperProvider.get(),
                downloaderProvider.get());
    }

    /**
     * Gives the same result as calling the constructor, typed as a Factory of StoryRepositoryImpl.
     */
    public static Factory<StoryRepositoryImpl> createFactory(Provider<FavoriteRepository> favoriteDaoProvider, Provider<StoredItemDao> storedItemDaoProvider, Provider<UserDao> userDaoProvider, Provider<InstagramApi> apiServiceProvider, Provider<StorageSettings> preferenceHelperProvider, Provider<ItemFetcher> downloaderProvider) {
        return new StoryRepositoryFactory(favoriteDaoProvider, storedItemDaoProvider, userDaoProvider, apiServiceProvider, preferenceHelperProvider, downloaderProvider);
    }
}
