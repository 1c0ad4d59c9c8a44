/*
 * Envelope whose "data" object is parsed into UpdateConfig; toString labels it UpdateModel and
 * leaves out the inherited status fields.
 */
package booty.butt.workout.female.fitness.data.network.response;

import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

import com.google.gson.annotations.SerializedName;

/** 更新文件实体类 */
public final class UpdateConfigResponse extends BaseResponse {

  @SerializedName("data") public UpdateConfig data;

  @Override public final String toString() {
    return "UpdateModel{" + "model=" + data + '}';
  }
}
