package booty.butt.workout.female.fitness.data.network.util;

import com.google.gson.a.c_2;

import java.io.Serializable;

/** 广告配置模型 */
public class AdsConfig implements Serializable {
  @c_2(a = "openapp_frequency") public int openAppFrequency;
  @c_2(a = "quitapp_frequency") public int quitAppFrequency;
  @c_2(a = "complete_frequency") public int completeFrequency;
  @c_2(a = "shuffle_frequency") public int shuffleFrequency;
  @c_2(a = "trainingdetailsreturn_frequency") public int trainingDetailsReturnFrequency;
  @c_2(a = "pause_frequency") public int pauseFrequency;
  @c_2(a = "bannertrainrecord_frequency") public int bannerTrainRecordFrequency;
  @c_2(a = "bannertraining_frequency") public int bannerTrainingFrequency;
  @c_2(a = "bannertraindetails_frequency") public int bannerTrainDetailsFrequency;
  @c_2(a = "return_app_inter") public int returnAppInter;
  @c_2(a = "click_button_inter") public int clickButtonInter;

  /**
   * 概率算法
   *
   * @param value chance in percent
   * @return true with a chance of {@code value} percent
   */
  public static boolean shouldShow(int value){
    double rand = Math.random() * 100;
    return (int) rand < value;
  }

  @Override public String toString() {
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
