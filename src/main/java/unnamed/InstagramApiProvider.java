package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Every createApi call builds a new HTTP client and a new Retrofit instance.
 */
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

	public final InstagramApi createApi(HttpInterceptor headersInterceptListener) {
		Object create = buildRetrofit("https://i.instagram.com/api/v1/", buildHttpClient(headersInterceptListener)).create(InstagramApi.class);
		return (InstagramApi) create;
	}

	private final Retrofit buildRetrofit(String baseUrl, OkHttpClient okHttpClient) {
		// Response dates are parsed with this pattern, including a numeric zone offset.
		Retrofit retrofit = new Retrofit.RetrofitBuilder().baseUrl(baseUrl).addConverterFactory((Converter.ConverterFactoryType) GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create())).addCallAdapterFactory((CallAdapter.CallAdapterFactoryType) RxCallAdapterFactory.create()).client(okHttpClient).build();
		return retrofit;
	}

	private final OkHttpClient buildHttpClient(HttpInterceptor headersInterceptListener) {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// Level NONE lets the logging interceptor pass requests through with no output.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		// Interceptors run in the order added, so the logging one sees each request before the
		// caller's interceptor changes it.
		OkHttpClient okHttpClient = new OkHttpClient.OkHttpClientBuilder().connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS).writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS).addInterceptor((HttpInterceptor) loggingInterceptor).addInterceptor(headersInterceptListener).build();
		return okHttpClient;
	}
}
