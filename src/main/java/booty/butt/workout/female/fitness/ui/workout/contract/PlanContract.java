package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.WeekPlan;

/**
 * Plan page contract. A plan is saved as a start weekday index plus a number of training days.
 */
public interface PlanContract {

    interface PlanModel extends MvpContract.ViewContract {
        void showWeekPlan(WeekPlan weekPlan);
    }

    interface PlanView extends MvpContract.LifecycleListener {
        WeekPlan getWeekPlan();

        void updateWeekPlan(int startDay, int days);
    }

    interface PlanPresenter extends MvpContract.PresenterContract {
        public void updateWeekPlan(int startDay, int days);
    }
}
