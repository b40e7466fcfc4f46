package unnamed;

/**
 * Paths are relative to the base URL set in InstagramApiProvider. Each call emits one response
 * through a Single.
 */
public interface InstagramApi {

	@GET("feed/reels_tray/")
	Single<ApiResponse<TrayResponse>> getReelsTray();

	@GET("feed/user/{user_id}/reel_media/")
	Single<ApiResponse<MediaListResponse>> getUserReelMedia(@Path("user_id") String userId);

	@GET("users/{user_id}/info/")
	Single<ApiResponse<UserInfoResponse>> getUserInfo(@Path("user_id") String userId);

	@GET("users/search/?")
	Single<ApiResponse<UsersResponse>> searchUsers(@Query("q") String username);

	void setCookie(String cookie);
}
