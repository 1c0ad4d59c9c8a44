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
    Response proceed = chain.proceed(chain.request());
    Response.Builder builder;
    ResponseBody body = proceed.body();
    if (body != null) {
      String string = body.string();
      MediaType mediaType = body.contentType();
      try {
        String decrypt = AesUtil.decrypt(string);
        Logger.logInfo("OkHttp", "==========OkHttp=======>>>1" + decrypt);
        builder = proceed.newBuilder()
            .body(ResponseBody.create(mediaType, TextUtils.isEmpty(decrypt) ? "" : decrypt));
      } catch (Exception e) {
        Logger.logInfo("OkHttp", "==========OkHttp=======>>>2:" + string);
        builder = proceed.newBuilder()
            .body(ResponseBody.create(mediaType, TextUtils.isEmpty(string) ? "" : string));
      }
    } else {
      builder = proceed.newBuilder();
    }
    return builder.build();
  }
}
