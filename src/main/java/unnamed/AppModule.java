/*
 * Serves the application-wide bindings. The held Application also serves as the Context, the
 * preferences name is a fixed string, and the three bind methods return their argument unchanged
 * so that each interface resolves to its concrete type. Every method only reads the final field,
 * so the calls can come in any order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application and supplies it, the preferences name and the concrete types
 * behind their interfaces.
 */
public final class AppModule {
    /**
     * An empty companion instance with no members, so it adds no state.
     */
    public static final AppModule.Companion companion = new AppModule.Companion(null);
    private final Application application;

    public final Context provideContext() {
        return this.application;
    }

    public final Application provideApplication() {
        return this.application;
    }

    public final StorageSettings providePreferencesHelper(StoragePreferences appPreferencesHelper) {
        Intrinsics.checkParameterIsNotNull(appPreferencesHelper, "appPreferencesHelper");
        return appPreferencesHelper;
    }

    public final ItemFetcher provideRxDownloader(RxDownloader rxDownloader) {
        Intrinsics.checkParameterIsNotNull(rxDownloader, "rxDownloader");
        return rxDownloader;
    }

    public final Repository provideRepository(StoryRepositoryImpl repositoryImpl) {
        Intrinsics.checkParameterIsNotNull(repositoryImpl, "repositoryImpl");
        return repositoryImpl;
    }

    public final String providePrefName() {
        // The name is a constant, so every caller gets the same preferences name.
        return "savestory.pref";
    }

    public AppModule(Application application) {
        // A null application is rejected here, so the provide methods never return null from this
        // field.
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
