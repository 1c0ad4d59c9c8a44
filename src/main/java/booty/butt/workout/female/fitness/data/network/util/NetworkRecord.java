package booty.butt.workout.female.fitness.data.network.util;

import com.google.gson.a.c_2;

import java.io.Serializable;

/** 更新模型 */
public class NetworkRecord implements Serializable {

  @c_2(a = "content") public String content;
  @c_2(a = "force_version") public String forceVersion;
  @c_2(a = "latest_version") public String latestVersion;
  @c_2(a = "show_dialog") public boolean showDialog;
  @c_2(a = "path") public String path;
  @c_2(a = "count_dialog") public int countDialog;

  public final boolean needsUpdate() {
    final int oldVersionCode = 5;
    return oldVersionCode < Integer.valueOf(latestVersion);
  }

  @Override public String toString() {
    return "UpdateModel{"
        + "content='"
        + content
        + '\''
        + ", force_version='"
        + forceVersion
        + '\''
        + ", latest_version='"
        + latestVersion
        + '\''
        + ", show_dialog="
        + showDialog
        + ", path='"
        + path
        + '\''
        + ", count_dialog="
        + countDialog
        + '}';
  }
}
