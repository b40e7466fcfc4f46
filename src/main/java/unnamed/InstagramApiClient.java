/*
 * Implements InstagramApi by forwarding each call to a Retrofit-built proxy while a header
 * interceptor rewrites every outgoing request. The constructor hands its HeaderInterceptor to
 * InstagramApiProvider, and setCookie fills the map that interceptor reads. setCookie therefore
 * has to be called before the first request, because headers stays null until then.
 */
package unnamed;

import io.reactivex.Single;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class InstagramApiClient implements InstagramApi {

	private final HeaderInterceptor interceptor = new HeaderInterceptor();
	private final InstagramApi api;
	private HashMap<String, String> headers;

	public final class HeaderInterceptor implements Interceptor {

		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {

			// Request.Builder.headers drops any headers already on the request and puts in only
			// the stored User-Agent and Cookie pair.
			return chain.proceed(this.buildRequest(chain).headers(Headers.of((Map<String, String>) getHeaders(InstagramApiClient.this))).build());
		}

		private final Request.Builder buildRequest(Interceptor.Chain chain) {

			return chain.request().newBuilder().method(chain.request().method(), chain.request().body());
		}
	}
	private final void setHeaders(HashMap<String, String> hashMap) {
		this.headers = hashMap;
	}

	public static final HashMap getHeaders(InstagramApiClient client) {
		return client.headers;
	}

	@Override
	public void setCookie(String cookie) {

		// A fresh map is built on each call, so an earlier cookie is replaced rather than merged.
		HashMap hashMap = new HashMap();
		hashMap.put("User-Agent", "Instagram 9.3.0 Android (22/5.1; 480dpi; 1080x1776; LG; Google Nexus 5 - 5.1.0 - API 22 - 1080x1920; armani; qcom; en_US)");
		hashMap.put("Cookie", cookie);
		this.setHeaders(hashMap);
	}

	@Override
	public Single<retrofit2.Response<MediaListResponse>> getUserReelMedia(String userId) {

		return this.api.getUserReelMedia(userId);
	}

	@Override
	public Single<retrofit2.Response<TrayResponse>> getReelsTray() {
		return this.api.getReelsTray();
	}

	@Override
	public Single<retrofit2.Response<UserInfoResponse>> getUserInfo(String userId) {

		return this.api.getUserInfo(userId);
	}

	@Override
	public Single<retrofit2.Response<UsersResponse>> searchUsers(String username) {

		return this.api.searchUsers(username);
	}

	public InstagramApiClient() {

		// The interceptor field is initialized before this constructor body runs, so the provider
		// receives a non-null interceptor.
		this.api = InstagramApiProvider.INSTANCE.createApi(this.interceptor);
	}
}
