/*
 * Presenter of the weekly-goal screen. On start it reads the plan from a WeekPlanInteractor model
 * and pushes it to the view, and updateWeekPlan passes plan edits back to that model. Both methods
 * assume the base setup has already filled model.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.ui.workout.callbacks.WeekPlanInteractor;
import booty.butt.workout.female.fitness.ui.workout.contract.PlanContract;
import booty.butt.workout.female.fitness.base.MvpContract;

/**
 * 训练计划Presenter
 *
 */

public final class WeeklyGoalPresenter
    extends BasePresenter
    implements PlanContract.PlanPresenter
{

    @Override
    public MvpContract.LifecycleListener createModel()
    {
      return new WeekPlanInteractor();
    }

    /**
     * Runs super.start first so model and view are set before the casts. Here the model is read as
     * PlanView and the view as PlanModel.
     */
    @Override
    public void start()
    {
        super.start();

        // The plan is fetched synchronously through getWeekPlan and handed to the view in the same
        // call, so the screen has it as soon as start returns.
        PlanContract.PlanView planView
            = (PlanContract.PlanView) model;
        PlanContract.PlanModel planModel
            = (PlanContract.PlanModel) getView();

        //显示计划
        planModel.showWeekPlan(planView.getWeekPlan());
    }

    /**
     * Forwards the start day and the number of days to the model as given, without a null check.
     */
    @Override
    public void updateWeekPlan(int startDay, int days)
    {
        ((PlanContract.PlanView) model).updateWeekPlan(startDay, days);
    }

}
