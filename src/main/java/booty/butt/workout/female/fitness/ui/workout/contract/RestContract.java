package booty.butt.workout.female.fitness.ui.workout.contract;

/**
 * Rest contract. The presenter starts a countdown in seconds, and the model shows it, shows a tip,
 * and hides the rest view.
 */
public interface RestContract {

    interface RestModel extends BaseContract.BaseModel {
        void showCountdown(int seconds);

        void showTip(String tip);

        void hideRest();
    }

    interface RestPresenter extends BaseContract.BasePresenter<RestModel> {
        void startRest(int seconds);

        void onRestFinished();
    }

    interface RestView extends BaseContract.BaseView {
    }
}
