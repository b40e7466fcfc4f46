/*
 * Dagger factory that makes a StoragePreferences from an Application provider and a
 * preference-name provider. get() and newInstance() behave the same: each call asks both providers
 * again and returns a new StoragePreferences.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoragePreferencesFactory implements Factory<StoragePreferences> {
   private final Provider<Application> appProvider;
   private final Provider<String> prefNameProvider;
   private static final boolean $assertionsDisabled = true;

   public StoragePreferences get() {
      return new StoragePreferences(this.appProvider.get(), this.prefNameProvider.get());
   }

   public StoragePreferencesFactory(Provider<Application> appProvider, Provider<String> prefNameProvider) {
      super();
      // Because $assertionsDisabled is fixed to true, these null checks never throw, so a null
      // provider is stored and fails only when get() dereferences it.
      if (!$assertionsDisabled && appProvider == null) {
         throw new AssertionError();
      } else {
         this.appProvider = appProvider;
         if (!$assertionsDisabled && prefNameProvider == null) {
            throw new AssertionError();
         } else {
            this.prefNameProvider = prefNameProvider;
         }
      }
   }

   public static Factory<StoragePreferences> create(Provider<Application> appProvider, Provider<String> prefNameProvider) {
      return new StoragePreferencesFactory(appProvider, prefNameProvider);
   }

   public StoragePreferences newInstance() {
      return new StoragePreferences(this.appProvider.get(), this.prefNameProvider.get());
   }
}
