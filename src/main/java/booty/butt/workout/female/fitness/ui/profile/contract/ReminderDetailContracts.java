/*
 * Declares the model, presenter and view roles for editing a single reminder and its detail
 * entries. The presenter repeats the model's save and insert calls and adds loadDetails, whose
 * result reaches the view through showDetails. Save methods work on existing records, and insert
 * methods create new ones.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;

import java.util.List;

public interface ReminderDetailContracts {
  interface ReminderDetailModel extends MvpContract.LifecycleListener {
    /**
     * Looks up detail entries by the id of the reminder they belong to.
     */
    List<ReminderDetail> getDetails(long reminderId);

    void saveReminder(ReminderClass reminderClass);

    void saveDetails(List<ReminderDetail> list);

    /**
     * Returns a long, which fits a caller that needs the new reminder's id before inserting its
     * details.
     */
    long insertReminder(ReminderClass reminderClass);

    void insertDetails(List<ReminderDetail> list);
  }

  interface ReminderDetailPresenter extends MvpContract.PresenterContract<ReminderDetailView> {

    void loadDetails(long reminderId);

    void saveReminder(ReminderClass reminderClass);

    /**
     * saveDetails takes a list of the same type that getDetails returns for a reminder id.
     */
    void saveDetails(List<ReminderDetail> list);

    /**
     * Same long return as the model's insertReminder, passed through to the caller.
     */
    long insertReminder(ReminderClass reminderClass);

    void insertDetails(List<ReminderDetail> list);
  }

  interface ReminderDetailView extends MvpContract.ViewContract {
    void showDetails(List<ReminderDetail> list);
  }
}
