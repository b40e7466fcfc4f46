/*
 * Binds InstagramApiClient to the InstagramApi interface by returning the same object unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceModule {
    public final InstagramApi provideApiService(InstagramApiClient appApiService) {
        Intrinsics.checkParameterIsNotNull(appApiService, "appApiService");
        return appApiService;
    }
}
