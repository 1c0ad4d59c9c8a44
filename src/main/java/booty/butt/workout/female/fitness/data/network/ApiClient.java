package booty.butt.workout.female.fitness.data.network;

import com.google.gson.e;

import d.a.a.h;
import d.k;
import d.n;
import d.n$1;
import d.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {
  private static boolean loggingEnabled = true;
  private final n retrofit;

  private ApiClient() {
    this.connectTimeout = 25;
    this.readTimeout = 25;
    this.baseUrl = "http://api.fitness.example/api/";
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
        .connectTimeout((long) this.connectTimeout, TimeUnit.SECONDS)
        .readTimeout((long) this.readTimeout, TimeUnit.SECONDS)
        .writeTimeout((long) this.readTimeout, TimeUnit.SECONDS)
        .addInterceptor(loggingEnabled ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .addInterceptor(new ResponseDecodeInterceptor())
        .addInterceptor(new HeaderInterceptor())
        .followRedirects(false)
        .build();
    this.client = okHttpClient;
    n.a_2 builder = new n.a_2();
    builder.b = p.a((Call.Factory) p.a(okHttpClient, "client == null"), "factory == null");
    e gson = new e();
    d.b.a.a_2 converterFactory = new d.b.a.a_2(gson);
    builder.d_4.add(p.a(converterFactory, "factory == null"));
    h callAdapterFactory = new h();
    builder.e.add(p.a(callAdapterFactory, "factory == null"));
    p.a(this.baseUrl, "baseUrl == null");
    HttpUrl url = HttpUrl.parse(this.baseUrl);
    if (url != null) {
      p.a(url, "baseUrl == null");
      List<String> pathSegments = url.pathSegments();
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
      }
      builder.c = url;
      if (builder.c == null) {
        throw new IllegalStateException("Base URL required.");
      }
      Call.Factory factory = builder.b;
      if (factory == null) {
        factory = new OkHttpClient();
      }
      Executor executor = builder.f;
      if (executor == null) {
        executor = builder.a.b();
      }
      List callAdapterFactories = new ArrayList<>(builder.e);
      callAdapterFactories.add(builder.a.a(executor));
      ArrayList converterFactories = new ArrayList(builder.d_4);
      this.retrofit =
          new n(factory, builder.c, converterFactories, callAdapterFactories, executor, builder.g);
      return;
    }
    throw new IllegalArgumentException("Illegal URL: " + this.baseUrl);
  }

  public static void disableLogging() {
    loggingEnabled = false;
  }

  public static ApiClient getInstance() {
    return Holder.INSTANCE;
  }

  public final <T> T create(final Class<T> cls) {
    n retrofit2 = this.retrofit;
    p.a(cls);
    if (retrofit2.f) {
      k platform = k.a();
      for (Method method : cls.getDeclaredMethods()) {
        if (!platform.a(method)) {
          retrofit2.a(method);
        }
      }
    }
    return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[] { cls },
        new n$1(retrofit2, cls));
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
