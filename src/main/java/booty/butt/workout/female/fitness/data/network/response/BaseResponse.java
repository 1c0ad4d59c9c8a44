package booty.butt.workout.female.fitness.data.network.response;

import com.google.gson.a.c_2;

import java.io.Serializable;

/** 请求返回结果实体类 */
public class BaseResponse implements Serializable {
  @c_2(a = "code") public int code;
  @c_2(a = "msg") private String message;
  @c_2(a = "count") private int count;

  @Override public String toString() {
    return "BaseResponse{" + "code=" + code + ", message='" + message + '\'' + ", count=" + count + '}';
  }
}
