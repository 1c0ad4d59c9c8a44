/*
 * Groups the MVP roles for a course's actions. The view side saves a record for a course and loads
 * that course's action list, and the presenter exposes the same two operations as saveCourse and
 * getActions.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;

import java.util.ArrayList;

public interface ActionContract extends MvpContract {

    interface ActionModel extends MvpContract.ViewContract {

    }

    interface ActionView extends MvpContract.LifecycleListener {
        void saveRecord(SportsCourse course);

        ArrayList<SportsAction> loadActions(SportsCourse course);
    }

    interface ActionPresenter extends MvpContract.PresenterContract {
        void saveCourse(SportsCourse course);

        ArrayList<SportsAction> getActions(SportsCourse course);
    }
}
