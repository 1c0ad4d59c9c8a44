/*
 * Reads and saves the user for the health screen and keeps the weight history in step with it.
 * Saving the user also writes the user's weight as today's DayWeight, matched by formatted date.
 * Both methods run synchronously on the caller's thread, unlike the loads in HealthDataModel, and
 * onStart and onStop do nothing.
 */
package booty.butt.workout.female.fitness.ui.health.presenter;

import android.content.Context;
import android.text.TextUtils;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.DayWeights;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.health.contract.HealthContract;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.Date;
import java.util.List;

public final class HealthUserModel implements HealthContract.UserModel {

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public FitnessUser loadUser(Context context) {
    // Looks the user up by the Android id hash of the context passed in, on the calling thread.
    return FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(context));
  }

  /**
   * Saves the user, then records the user's weight as today's entry. An existing entry is updated,
   * otherwise a new one is inserted. Either way, UPDATE_WEIGHT_DIALOG is posted.
   */
  @Override
  public void saveUser(FitnessUser user) {
    FitnessUsers.saveFitnessUser(user);

    // Entries match today by formatted date, so any time on the same day counts as today.
    String today = TimeUtil.formatDate(new Date());
    // Loads every stored weight and scans it in order, so the cost grows with the length of the
    // history.
    List<DayWeight> allDayWeights = DayWeights.getAllDayWeights();
    for (int i = 0; i < allDayWeights.size(); i++) {
      DayWeight dayWeight = allDayWeights.get(i);
      // update today weight
      if (TextUtils.equals(TimeUtil.formatDate(dayWeight.getDate()), today)) {
        // The weight string must parse as a float. Otherwise this throws after the user has
        // already been saved.
        dayWeight.setWeight(Float.parseFloat(user.getWeight()));
        // Saved with its existing id and date, so only the weight changes.
        DayWeights.saveDayWeight(dayWeight);
        EventBus.post("UPDATE_WEIGHT_DIALOG");
        // Only the first entry for today is updated.
        return;
      }
    }

    // save today weight
    long millis = TimeUtil.parseDateToMillis(today);
    // The date is built from the parsed day string, not the current instant, so the new entry's
    // date formats the same as today.
    Date todayDate = new Date(millis);
    // Reached only when no entry formats as today.
    DayWeight dayWeight = new DayWeight();
    dayWeight.setWeight(Float.parseFloat(user.getWeight()));
    dayWeight.setDate(todayDate);
    // Set from the same Date as the date column, so both columns agree for this entry.
    dayWeight.setDateTime(todayDate.getTime());
    DayWeights.insertDayWeight(dayWeight);

    // Posted as a plain string on both paths, so subscribers must match this exact text.
    EventBus.post("UPDATE_WEIGHT_DIALOG");
  }
}
