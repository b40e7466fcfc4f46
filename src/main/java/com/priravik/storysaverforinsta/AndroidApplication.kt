/*
 * Application subclass that owns two process-wide singletons, a dependency-injection component and
 * an AppPreferences instance, each built on first request and reused afterwards. onCreate starts
 * the ads SDK and crash reporting and applies a startup configuration before any activity runs.
 * The companion get turns any Context into this Application, so callers can reach both getters.
 */
package com.priravik.storysaverforinsta

import android.content.Context
import com.google.android.gms.ads.MobileAds
import unnamed.AppModule
import unnamed.AppPreferences
import android.app.Application
import unnamed.ComponentProvider
import com.crashlytics.android.Crashlytics
import unnamed.DaggerAppComponent
import io.fabric.sdk.android.Fabric
import unnamed.StartupConfig

class AndroidApplication : Application() {

    /**
     * Volatile lets the unlocked first check in getFileManager see an instance that another thread
     * has fully constructed.
     */
    @Volatile
    private var fileManager: AppPreferences? = null

    private var appComponent: ComponentProvider? = null

    @Synchronized
    fun getAppComponent(): ComponentProvider {
        if (appComponent == null) {
            this.appComponent = DaggerAppComponent.builder()
                    .appModule(AppModule(this))
                    .build()
        }

        return appComponent!!
    }

    /**
     * Lazily creates the shared preferences instance using double-checked locking.
     */
    fun getFileManager(): AppPreferences {
        if (fileManager == null) {
            synchronized(AppPreferences::class.java) {
                if (fileManager == null) {
                    fileManager = AppPreferences(applicationContext)
                }
            }
        }

        return fileManager!!
    }

    companion object {
        operator fun get(context: Context): AndroidApplication {
            return context.applicationContext as AndroidApplication
        }
    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this, getString(R.string.admob_app_id))
        Fabric.with(this, Crashlytics())
        StartupConfig.configure(StartupConfig.Settings(2, 3))
    }
}
