/*
 * Rest screen roles: the presenter starts and stops a countdown given in seconds. The model shows
 * the remaining seconds, speaks tips and finishes the rest.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

public interface RestContract {

    interface RestModel extends BaseContract.BaseModel {
        void showRemainingTime(int seconds);

        void speak(String tip);

        void finishRest();
    }

    interface RestPresenter extends BaseContract.BasePresenter {
        void startCountDown(int seconds);

        void stopCountDown();
    }

    interface RestView extends BaseContract.BaseView {
    }
}
