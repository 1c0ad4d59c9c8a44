package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Details page contract. The model supplies the title, subtitle, index, actions and course, and
 * the presenter handles selection and start or finish.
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

        void startWorkout();

        void finishWorkout();
    }
}
