/*
 * Declares the model, presenter and view roles for the reminder list screen. The model plays a
 * test voice, updates or saves reminders and returns them. The presenter adds voice-engine actions
 * and loading. The view shows the reminder list and a test-voice dialog.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.ReminderClass;

import java.util.List;

public interface ReminderContracts {

  interface ReminderModel extends MvpContract.LifecycleListener {
    /**
     * Receives the view directly, so the model can call back into it, for example with
     * showTestVoiceDialog.
     */
    void playTestVoice(ReminderView reminderView);

    /**
     * Changes the checked state of a single reminder, found by its id, without saving the whole
     * list.
     */
    void updateReminder(Long id, boolean checked);

    void saveReminders(List<ReminderClass> list);

    List<ReminderClass> getReminders();
  }

  interface ReminderPresenter extends MvpContract.PresenterContract<ReminderView> {

    void saveReminders(List<ReminderClass> list);

    void testVoice();

    void downloadEngine();

    void selectEngine();

    void downloadVoiceData();

    void loadReminders();
  }

  interface ReminderView extends MvpContract.ViewContract {
    void showReminders(List<ReminderClass> list);

    void showTestVoiceDialog();
  }
}
