/*
 * Builds one shared Retrofit instance over an OkHttp client and hands out typed service
 * implementations from it. Application interceptors run in the order added: logging is outermost,
 * so it logs each request before HeaderInterceptor adds its headers, and each response after
 * ResponseDecodeInterceptor has replaced the body. loggingEnabled is read only inside the
 * constructor, so disableLogging must be called before the first getInstance to have any effect.
 */
package booty.butt.workout.female.fitness.data.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
  private static boolean loggingEnabled = true;
  private final Retrofit retrofit;

  private ApiClient() {
    // Timeouts are in seconds, and the write timeout reuses readTimeout, so all three are 25.
    this.connectTimeout = 25;
    this.readTimeout = 25;
    // The system property "fitness.api.url" points the client at another server (e.g. a local one).
    this.baseUrl = System.getProperty("fitness.api.url", "http://api.fitness.example/api/");
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
        .connectTimeout(this.connectTimeout, TimeUnit.SECONDS)
        .readTimeout(this.readTimeout, TimeUnit.SECONDS)
        .writeTimeout(this.readTimeout, TimeUnit.SECONDS)
        .addInterceptor(loggingEnabled ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .addInterceptor(new ResponseDecodeInterceptor())
        .addInterceptor(new HeaderInterceptor())
        .followRedirects(false)
        .build();
    this.client = okHttpClient;
    this.retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(this.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
  }

  public static void disableLogging() {
    loggingEnabled = false;
  }

  public static ApiClient getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * Returns Retrofit's implementation of an interface such as ServerService, whose relative paths
   * resolve against baseUrl.
   */
  public final <T> T create(final Class<T> cls) {
    return this.retrofit.create(cls);
  }

  private final OkHttpClient client;
  private final int connectTimeout;
  private final String baseUrl;
  private final int readTimeout;

  /** Lazily created singleton holder. */
  private static final class Holder {
    public static final ApiClient INSTANCE = new ApiClient();
  }
}
