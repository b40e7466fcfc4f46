/*
 * Obtains the database through AppDatabase's companion getInstance and exposes three DAOs read
 * from it. Each DAO method takes the database as an argument, so the caller decides which instance
 * the DAOs come from.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class DatabaseModule {
    public final AppDatabase provideDatabase(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        // The Application is passed here, not an activity, so the database is built on an app-wide
        // context.
        return AppDatabase.Companion.getInstance(app);
    }

    public final FavoriteRepository provideFavoriteDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.favoriteDao();
    }

    public final StoredItemDao provideStoredItemDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.storedItemDao();
    }

    public final UserDao provideUserDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.userDao();
    }
}
