package booty.butt.workout.female.fitness.data.network.response;

import booty.butt.workout.female.fitness.data.network.util.AdsConfig;

import com.google.gson.a.c_2;

public final class AdsConfigResponse extends BaseResponse {
  @c_2(a = "data") public AdsConfig data;

  @Override public final String toString() {
    return "AdsConfigResponse{" + "model=" + data + '}';
  }
}
