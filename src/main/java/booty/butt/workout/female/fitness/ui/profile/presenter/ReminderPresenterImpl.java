/*
 * Runs the reminder list screen: it loads and saves reminder classes through ReminderModelImpl,
 * plays a test voice, and opens TTS store, settings or voice data pages through LanguageUtils.
 */
package booty.butt.workout.female.fitness.ui.profile.presenter;

import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderContracts;
import booty.butt.workout.female.fitness.ui.profile.model.ReminderModelImpl;
import booty.butt.workout.female.fitness.util.LanguageUtils;

import java.util.List;

public final class ReminderPresenterImpl extends BasePresenter<ReminderContracts.ReminderView, MvpContract.LifecycleListener>
        implements ReminderContracts.ReminderPresenter {

    @Override
    public void saveReminders(List<ReminderClass> reminders) {
        ((ReminderContracts.ReminderModel) model).saveReminders(reminders);
        // Runs after every class is saved. For each class, updateReminder does nothing when the
        // class is unchecked; when it is checked, all its days are checked, but only if none was
        // checked yet.
        for (ReminderClass reminderClass : reminders) {
            ((ReminderContracts.ReminderModel) model).updateReminder(reminderClass.getId(), reminderClass.getIsChecked());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Plays the test voice through the model. The model ignores repeated calls while the voice
     * plays.
     */
    @Override
    public void testVoice() {
        // With no model, the call does nothing and the view gets no dialog.
        if(model != null) {
            ((ReminderContracts.ReminderModel)model).playTestVoice((ReminderContracts.ReminderView) getView());
        }
    }

    @Override
    public MvpContract.LifecycleListener createModel() {
        return new ReminderModelImpl();
    }

    @Override
    public void downloadEngine() {
        LanguageUtils.openTtsStorePage(getContext());
    }

    @Override
    public void selectEngine() {
        LanguageUtils.openTtsSettings(getContext());
    }

    @Override
    public void downloadVoiceData() {
        // With no TTS engine installed, a short notice is shown and the store page opens in place
        // of the voice data installer.
        if(!LanguageUtils.isTtsInstalled()) {
            Toast.makeText(getContext(), FitnessApplication.getInstance().getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT).show();
            LanguageUtils.openTtsStorePage(getContext());
        } else {
            LanguageUtils.openVoiceDataInstall(getContext());
        }
    }

    /**
     * Shows every reminder class from the model in one call, with no paging.
     */
    @Override
    public void loadReminders() {
        ((ReminderContracts.ReminderView) getView()).showReminders(((ReminderContracts.ReminderModel) model).getReminders());
    }
}
