/*
 * Holds an update description read from JSON by Gson, with each field bound to a snake_case key
 * through SerializedName.
 */
package booty.butt.workout.female.fitness.data.network.util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 更新模型 */
public class UpdateConfig implements Serializable {

  @SerializedName("content") public String content;
  @SerializedName("force_version") public String forceVersion;
  @SerializedName("latest_version") public String latestVersion;
  @SerializedName("show_dialog") public boolean showDialog;
  @SerializedName("path") public String path;
  @SerializedName("count_dialog") public int countDialog;

  /**
   * Compares the fixed value 5 with latestVersion parsed as an integer: "7" gives true, "5" gives
   * false. A null or non-numeric latestVersion makes Integer.valueOf throw NumberFormatException.
   */
  public final boolean needsUpdate() {
    final int oldVersionCode = 5;
    return oldVersionCode < Integer.valueOf(latestVersion);
  }

  @Override public String toString() {
    // Labels itself UpdateModel and prints the JSON key names rather than the field names.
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
