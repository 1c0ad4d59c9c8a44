package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;

/**
 * Training contract. showReminderTime shows a reminder time as hour and minute, and showIndex the
 * exp that the finished workout earned.
 */
public interface TrainContract {

    interface TrainModel extends BaseContract.BaseModel {
        boolean isPaused();

        void showSummary(TrainingSummary summary);

        void showReminderTime(int hour, int minute);

        void showIndex(int index);

        void setVisibility(int visibility);
    }

    /**
     * Training presenters also receive onDestroy from BasePresenter.
     */
    interface TrainPresenter extends BaseContract.BasePresenter {
        void startTraining();

        void pauseTraining();

        void resumeTraining();

        int getCurrentIndex();
    }

    interface TrainView extends BaseContract.BaseView {
        void finishTraining();

        TrainingSummary getTrainingSummary();

        int getCurrentIndex();
    }
}
