/*
 * Builds the Retrofit proxy for InstagramApi from an OkHttp client with fixed timeouts and two
 * interceptors, Gson conversion, and an RxJava 2 call adapter so methods can return Single. The
 * class is a stateless singleton, and each createApi call builds a new client and Retrofit
 * instance.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InstagramApiProvider {

	private static final long CONNECT_TIMEOUT_SECONDS = 15L;
	private static final long READ_TIMEOUT_SECONDS = 120L;
	private static final long WRITE_TIMEOUT_SECONDS = 60L;

	public static final InstagramApiProvider INSTANCE;

	static {
		INSTANCE = new InstagramApiProvider();
	}

	private InstagramApiProvider() {
	}

	public final InstagramApi createApi(Interceptor headersInterceptListener) {
		// The api.base.url system property overrides the default base URL; Retrofit rejects a base
		// URL that does not end in a slash.
		return buildRetrofit(System.getProperty("api.base.url", "https://i.instagram.com/api/v1/"), buildHttpClient(headersInterceptListener)).create(InstagramApi.class);
	}

	private final Retrofit buildRetrofit(String baseUrl, OkHttpClient okHttpClient) {
		// Gson parses Date fields in responses with this pattern, which expects a numeric zone
		// offset after the seconds.
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
	}

	private final OkHttpClient buildHttpClient(Interceptor headersInterceptListener) {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		// Interceptors run in the order added, so the caller's header interceptor comes last and
		// sets the headers that go out; the logging one at Level.NONE passes requests through
		// unlogged.
		return new OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS).writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS).addInterceptor(loggingInterceptor).addInterceptor(headersInterceptListener).build();
	}
}
