/*
 * Envelope whose "data" object is parsed into AdsConfig; toString prints only that object, not the
 * inherited code, message or count.
 */
package booty.butt.workout.female.fitness.data.network.response;

import booty.butt.workout.female.fitness.data.network.util.AdsConfig;

import com.google.gson.annotations.SerializedName;

public final class AdsConfigResponse extends BaseResponse {
  @SerializedName("data") public AdsConfig data;

  @Override public final String toString() {
    return "AdsConfigResponse{" + "model=" + data + '}';
  }
}
