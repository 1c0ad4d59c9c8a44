package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Running action contract. The model shows the countdown, ticks and total time and speaks, and
 * the presenter speaks each action and starts or stops its timers.
 */
public interface WorkoutDetailsContract {

    interface WorkoutDetailsModel extends BaseContract.BaseModel {
        void showCountdown(int second);

        void startProgress();

        void speak(String words);

        void onTick();

        void setTotalTime(String time);
    }

    interface WorkoutDetailsView extends BaseContract.BaseView {
    }

    interface WorkoutDetailsPresenter extends BaseContract.BasePresenter {
        void speakAction(SportsAction action, int count);

        void startActionTimer(SportsAction action);

        void computeProgressWeights(ArrayList<SportsAction> actions);

        void startTotalTimer();

        void stopActionTimer();
    }
}
