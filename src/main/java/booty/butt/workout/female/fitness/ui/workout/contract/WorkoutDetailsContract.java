package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Details page contract. The model supplies the title, subtitle, index, actions and course, and
 * the presenter handles selection and start or finish.
 */
public interface WorkoutDetailsContract {

    interface WorkoutDetailsModel extends BaseContract.BaseModel {
        void setTitle(String title);

        void setSubtitle(String subTitle);

        void setCurrentIndex(int index);

        void loadActions();

        void loadCourse();
    }

    interface WorkoutDetailsView extends BaseContract.BaseView {
    }

    interface WorkoutDetailsPresenter extends BaseContract.BasePresenter<WorkoutDetailsModel> {
        void setActions(ArrayList<SportsAction> actions);

        void selectAction(SportsAction action);

        /**
         * Same as the one-argument form, but also passes the action's list position.
         */
        void selectAction(SportsAction action, int position);

        void startWorkout();

        void finishWorkout();
    }
}
