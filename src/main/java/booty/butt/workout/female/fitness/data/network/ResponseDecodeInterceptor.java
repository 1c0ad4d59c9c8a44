/*
 * Replaces each response body with the output of AesUtil.decrypt, and falls back to the raw text
 * when decryption throws.
 */
package booty.butt.workout.female.fitness.data.network;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.util.AesUtil;
import booty.butt.workout.female.fitness.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseDecodeInterceptor implements Interceptor {
  @Override public final Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    Response.Builder builder;
    ResponseBody body = response.body();
    if (body != null) {
      // string() reads the whole body into memory and consumes it, so every branch below must
      // build a new body; the original media type is kept.
      String bodyText = body.string();
      MediaType mediaType = body.contentType();
      try {
        String decrypted = AesUtil.decrypt(bodyText);
        Logger.logInfo("OkHttp", "==========OkHttp=======>>>1" + decrypted);
        builder = response.newBuilder()
            .body(ResponseBody.create(mediaType, TextUtils.isEmpty(decrypted) ? "" : decrypted));
      } catch (Exception e) {
        Logger.logInfo("OkHttp", "==========OkHttp=======>>>2:" + bodyText);
        builder = response.newBuilder()
            .body(ResponseBody.create(mediaType, TextUtils.isEmpty(bodyText) ? "" : bodyText));
      }
    } else {
      // There is no body to rewrite, so the response passes through unchanged.
      builder = response.newBuilder();
    }
    return builder.build();
  }
}
