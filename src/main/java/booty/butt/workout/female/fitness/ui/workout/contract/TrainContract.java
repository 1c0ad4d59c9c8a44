package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;

/**
 * Training contract. showReminderTime shows a reminder time as hour and minute, and showExperience the
 * exp that the finished workout earned.
 */
public interface TrainContract {

    interface TrainModel extends BaseContract.BaseModel {
        boolean isReminderSwitchOn();

        void showSummary(TrainingSummary summary);

        void showReminderTime(int hour, int minute);

        void showExperience(int exp);

        void setVisibility(int visibility);
    }

    /**
     * Training presenters also receive onDestroy from BasePresenter.
     */
    interface TrainPresenter extends BaseContract.BasePresenter {
        void awardExperience();

        void captureReminderTime();

        void saveReminder();

        int checkReminderState();
    }

    interface TrainView extends BaseContract.BaseView {
        void saveCompletedWorkout();

        TrainingSummary getTrainingSummary();

        int saveExperience();
    }
}
