/*
 * Holds per-placement integer settings parsed from the ads response, plus two static helpers: a
 * percent-chance roll and a connectivity check. Gson leaves any field whose key is absent from the
 * JSON at 0.
 */
package booty.butt.workout.female.fitness.data.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 广告配置模型 */
public class AdsConfig implements Serializable {
  @SerializedName("openapp_frequency") public int openAppFrequency;
  @SerializedName("quitapp_frequency") public int quitAppFrequency;
  @SerializedName("complete_frequency") public int completeFrequency;
  @SerializedName("shuffle_frequency") public int shuffleFrequency;
  @SerializedName("trainingdetailsreturn_frequency") public int trainingDetailsReturnFrequency;
  @SerializedName("pause_frequency") public int pauseFrequency;
  @SerializedName("bannertrainrecord_frequency") public int bannerTrainRecordFrequency;
  @SerializedName("bannertraining_frequency") public int bannerTrainingFrequency;
  @SerializedName("bannertraindetails_frequency") public int bannerTrainDetailsFrequency;
  @SerializedName("return_app_inter") public int returnAppInter;
  @SerializedName("click_button_inter") public int clickButtonInter;

  /**
   * 概率算法
   *
   * @param value chance in percent
   * @return true with a chance of {@code value} percent
   */
  public static boolean shouldShow(int value){
    // Math.random() is in [0, 1), so rand lies in [0, 100) and its truncation is an integer from 0
    // to 99.
    double rand = Math.random() * 100;
    // Example: value 30 is true for the 30 integers 0 to 29, a 30% chance; value 0 or below is
    // never true, and 100 or above always is.
    return (int) rand < value;
  }

  /** True when the device has a connected network. */
  public static boolean isNetworkAvailable(Context context) {
    // getActiveNetworkInfo returns null when no network is active, and the null check below turns
    // that into false.
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  @Override public String toString() {
    // Keys are printed under their JSON names except the last two, which use the field names.
    return "AdsConfigModel{"
        + "openapp_frequency="
        + openAppFrequency
        + ", quitapp_frequency="
        + quitAppFrequency
        + ", complete_frequency="
        + completeFrequency
        + ", shuffle_frequency="
        + shuffleFrequency
        + ", trainingdetailsreturn_frequency="
        + trainingDetailsReturnFrequency
        + ", pause_frequency="
        + pauseFrequency
        + ", bannertrainrecord_frequency="
        + bannerTrainRecordFrequency
        + ", bannertraining_frequency="
        + bannerTrainingFrequency
        + ", bannertraindetails_frequency="
        + bannerTrainDetailsFrequency
        + ", returnAppInter="
        + returnAppInter
        + ", clickButtonInter="
        + clickButtonInter
        + '}';
  }
}
