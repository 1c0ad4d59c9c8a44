package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.network.util.NetworkRecord;

/**
 * Training screen contracts. The presenter is bound to TrainingView and the model exposes a
 * NetworkRecord response.
 */
public interface TrainingContracts {
  interface TrainingModel extends MvpContract.LifecycleListener {
    NetworkRecord getTrainingResponse();
  }

  interface TrainingPresenter extends MvpContract.PresenterContract<TrainingView> {
    void refresh();
  }

  interface TrainingView extends MvpContract.ViewContract {
    void setLoading(boolean flag);
  }
}
