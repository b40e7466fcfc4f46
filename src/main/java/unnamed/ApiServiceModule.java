package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceModule {
    public final InstagramApi provideApiService(InstagramApiClient appApiService) {
        Intrinsics.checkParameterIsNotNull(appApiService, "appApiService");
        // Only a cast: throws ClassCastException if the AppApiService is not an InstagramApi.
        return (InstagramApi) appApiService;
    }
}
