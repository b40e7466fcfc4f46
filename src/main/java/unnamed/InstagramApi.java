/*
 * Declares the remote endpoints as Retrofit GET calls relative to the base URL chosen in
 * InstagramApiProvider, each returning a Single of the raw Response, plus setCookie, which
 * InstagramApiClient implements itself.
 */
package unnamed;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstagramApi {

	@GET("feed/reels_tray/")
	Single<Response<TrayResponse>> getReelsTray();

	@GET("feed/user/{user_id}/reel_media/")
	Single<Response<MediaListResponse>> getUserReelMedia(@Path("user_id") String userId);

	@GET("users/{user_id}/info/")
	Single<Response<UserInfoResponse>> getUserInfo(@Path("user_id") String userId);

	@GET("users/search/?")
	Single<Response<UsersResponse>> searchUsers(@Query("q") String username);

	void setCookie(String cookie);
}
