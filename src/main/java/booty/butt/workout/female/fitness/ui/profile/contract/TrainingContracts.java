package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

/**
 * Training screen contracts. The presenter is bound to TrainingView and the model exposes a
 * UpdateConfig response.
 */
public interface TrainingContracts {
  interface TrainingModel extends MvpContract.LifecycleListener {
    UpdateConfig getTrainingResponse();
  }

  interface TrainingPresenter extends MvpContract.PresenterContract<TrainingView> {
    void refresh();
  }

  interface TrainingView extends MvpContract.ViewContract {
    void setLoading(boolean flag);
  }
}
