package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.WeekPlan;

/**
 * Plan page contract. A day is selected by a week index plus a day index within that week.
 */
public interface PlanContract {

    interface PlanModel extends MvpContract.ViewContract {
        void showWeekPlan(WeekPlan calendarResponse);
    }

    interface PlanView extends MvpContract.LifecycleListener {
        WeekPlan getWeekPlan();

        void onDateChanged(int weekIndex, int dayIndex);
    }

    interface PlanPresenter extends MvpContract.PresenterContract {
        public void onDateChanged(int weekIndex, int dayIndex);
    }
}
