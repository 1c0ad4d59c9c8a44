/*
 * MVP contract for the health screen. The model pushes the user and the weight history into a
 * HealthView through its show callbacks, but returns the app list directly.
 */
package booty.butt.workout.female.fitness.ui.health.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.HealthAppListModel;

import java.util.List;

public interface HealthDataContract {

  interface HealthModel extends MvpContract.LifecycleListener {

    void loadUser(HealthView view);

    void loadWeights(HealthView view);

    List<HealthAppListModel> getApps();
  }

  interface HealthView extends MvpContract.ViewContract {

    void showUser(FitnessUser user);

    void showApps(List<HealthAppListModel> apps);

    void showWeights(List<DayWeight> weights);
  }

  /**
   * This uses the raw PresenterContract type, so it is not tied to HealthView and adds no methods.
   */
  interface HealthPresenter extends MvpContract.PresenterContract {

  }
}
