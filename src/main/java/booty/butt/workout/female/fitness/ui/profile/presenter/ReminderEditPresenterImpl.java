/*
 * Loads and saves one reminder with its day details for the edit screen, passing each save or
 * insert straight to a ReminderRepositoryImpl. loadDetails either builds default days for a new
 * reminder or reads the stored days by class id, and in both cases shows them on the view.
 */
package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderDetailContracts;
import booty.butt.workout.female.fitness.ui.profile.model.ReminderRepositoryImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReminderEditPresenterImpl extends BasePresenter<ReminderDetailContracts.ReminderDetailView, MvpContract.LifecycleListener>
    implements ReminderDetailContracts.ReminderDetailPresenter {

  @Override public void start() {
    super.start();
  }

  @Override public void loadDetails(long id) {
    List<ReminderDetail> details;
    // A negative id stands for a reminder not yet stored, so defaults are built in memory and
    // nothing is written.
    if (id < 0) {
      details = new ArrayList<>();
      Calendar calendar = Calendar.getInstance();
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      ReminderDetail detail;
      // Builds seven details, weekdays 0 to 6, all checked and set to the current time; at 07:45
      // each one gets hour 7 and minute 45.
      for (int i = 0; i < 7; i++) {
        detail = new ReminderDetail();
        detail.setWeekday(i);
        detail.setIsChecked(true);
        detail.setHour(hour);
        detail.setMinute(minute);

        details.add(detail);
      }
      ((ReminderDetailContracts.ReminderDetailView) getView()).showDetails(details);
    } else {
      details = ((ReminderDetailContracts.ReminderDetailModel) model).getDetails(id);
      ((ReminderDetailContracts.ReminderDetailView) getView()).showDetails(details);
    }
  }

  /**
   * Updates an existing reminder class row; a new one goes through insertReminder instead.
   */
  @Override public void saveReminder(ReminderClass reminderClass) {
    ((ReminderDetailContracts.ReminderDetailModel) model).saveReminder(reminderClass);
  }

  /**
   * Writes the given list through the model's saveDetails.
   */
  @Override public void saveDetails(List<ReminderDetail> list) {
    ((ReminderDetailContracts.ReminderDetailModel) model).saveDetails(list);
  }

  @Override public void insertDetails(List<ReminderDetail> reminderDetails) {
    ((ReminderDetailContracts.ReminderDetailModel) model).insertDetails(reminderDetails);
  }

  @Override public long insertReminder(ReminderClass reminderClass) {
    // Returns the value the DAO's insert gives back for the new reminder class.
    return ((ReminderDetailContracts.ReminderDetailModel) model).insertReminder(reminderClass);
  }

  @Override public MvpContract.LifecycleListener createModel() {
    return new ReminderRepositoryImpl();
  }
}
