/*
 * Presenter for a course's action list. It passes loading the actions and saving the course record
 * to the CourseWorkoutCallback model through the ActionView interface.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.callbacks.CourseWorkoutCallback;
import booty.butt.workout.female.fitness.ui.workout.contract.ActionContract;
import booty.butt.workout.female.fitness.util.CommonUtils;

import java.util.ArrayList;

/**
 * 动作列表Presenter
 *
 */

public final class CoursePresenter
    extends BasePresenter
    implements ActionContract.ActionPresenter
{
    @Override
    public MvpContract.LifecycleListener createModel() {
        return new CourseWorkoutCallback();
    }

    @Override
    public ArrayList<SportsAction> getActions(SportsCourse sportsCourse)
    {
        ActionContract.ActionView actionView
            = (ActionContract.ActionView) model;
        // Returns whatever loadActions returns on the model, which is cast with no null check.
        return actionView.loadActions(sportsCourse);
    }

    @Override
    public void saveCourse(SportsCourse course)
    {
        // When no model exists, saving is skipped without any notice.
        if (CommonUtils.isNotNull(model))
        {
            ((ActionContract.ActionView) model).saveRecord(course);
        }
    }
}
