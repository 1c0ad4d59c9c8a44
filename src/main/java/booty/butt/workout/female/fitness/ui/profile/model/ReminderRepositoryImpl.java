/*
 * Persists reminder classes and their day details for the edit screen through the DAO helpers, and
 * keeps no state of its own. Save methods update rows that already exist, while insert methods add
 * new ones, and insertReminder passes back the DAO's insert result.
 */
package booty.butt.workout.female.fitness.ui.profile.model;

import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderDetailContracts;

import java.util.List;

public final class ReminderRepositoryImpl implements ReminderDetailContracts.ReminderDetailModel {
  @Override public List<ReminderDetail> getDetails(long id) {
    return ReminderDetails.getReminderDetailsByClassId(id);
  }

  @Override public void onStart() {
  }

  @Override public void saveReminder(ReminderClass reminderClass) {
    ReminderClasses.getReminderClassDao().update(reminderClass);
  }

  @Override public void saveDetails(List<ReminderDetail> reminderDetails) {
    // Each detail is updated in its own call, in list order; an empty list does nothing.
    for (int i = 0, len = reminderDetails.size(); i < len; i++) {
      ReminderDetail reminderDetail = reminderDetails.get(i);
      ReminderDetails.getReminderDetailDao().update(reminderDetail);
    }
  }

  @Override public long insertReminder(ReminderClass reminderClass) {
    return ReminderClasses.getReminderClassDao().insert(reminderClass);
  }

  @Override public void onStop() {
  }

  @Override public void insertDetails(List<ReminderDetail> reminderDetails) {
    // Each detail goes through the helper's insertReminderDetail, one at a time.
    for (int i = 0, len = reminderDetails.size(); i < len; i++) {
      ReminderDetail reminderDetail = reminderDetails.get(i);
      ReminderDetails.insertReminderDetail(reminderDetail);
    }
  }
}
