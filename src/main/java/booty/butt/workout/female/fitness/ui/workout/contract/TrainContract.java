package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.ui.workout.model.TrainingSummary;

/**
 * Training contract. saveProgress stores the current action index together with a rest length in
 * seconds.
 */
public interface TrainContract {

    interface TrainModel extends BaseContract.BaseModel {
        boolean isPaused();

        void setRestSeconds(int seconds);

        void saveProgress(int currentIndex, int restSeconds);

        void setCurrentIndex(int currentIndex);

        void setCurrentSummary(TrainingSummary summary);
    }

    /**
     * Training presenters also receive onDestroy from BasePresenter.
     */
    interface TrainPresenter extends BaseContract.BasePresenter<TrainModel> {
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
