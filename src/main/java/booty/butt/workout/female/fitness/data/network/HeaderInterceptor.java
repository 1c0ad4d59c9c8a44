/*
 * Adds a fixed set of app, device and locale headers to every outgoing request, then passes the
 * rebuilt request on down the chain.
 */
package booty.butt.workout.female.fitness.data.network;

import android.os.Build;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
  @Override public final Response intercept(Chain chain) throws IOException {
    Request.Builder newBuilder = chain.request().newBuilder();
    newBuilder.addHeader("appId", "booty.butt.workout.female.fitness");
    newBuilder.addHeader("app-version-code", "5");
    newBuilder.addHeader("osv", String.valueOf(Build.VERSION.SDK_INT));
    // Taken per request, so each call carries the epoch milliseconds at which it passed through
    // here.
    newBuilder.addHeader("timestamp", String.valueOf(System.currentTimeMillis()));
    newBuilder.addHeader("device-id", DeviceUtil.getAndroidId(FitnessApplication.getInstance()));
    newBuilder.addHeader("local", DeviceUtil.getSimCountry(FitnessApplication.getInstance()));
    // Despite the header name, this is the lower-cased country code of the app's configuration
    // locale, not its language.
    newBuilder.addHeader("lan",
        FitnessApplication.getInstance().getResources().getConfiguration().locale.getCountry().toLowerCase());
    newBuilder.addHeader("time-zone", TimeZone.getDefault().getID());
    return chain.proceed(newBuilder.build());
  }
}
