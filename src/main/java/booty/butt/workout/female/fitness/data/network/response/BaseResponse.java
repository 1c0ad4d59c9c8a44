/*
 * Holds the status fields common to every response; Gson fills the private ones by reflection, and
 * keys missing from the JSON stay 0 or null.
 */
package booty.butt.workout.female.fitness.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 请求返回结果实体类 */
public class BaseResponse implements Serializable {
  @SerializedName("code") public int code;
  @SerializedName("msg") private String message;
  @SerializedName("count") private int count;

  @Override public String toString() {
    return "BaseResponse{" + "code=" + code + ", message='" + message + '\'' + ", count=" + count + '}';
  }
}
