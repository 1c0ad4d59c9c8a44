package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.profile.contract.TrainingContracts;
import booty.butt.workout.female.fitness.ui.profile.model.SettingsModelImpl;

public final class SettingsPresenterImpl extends BasePresenter<TrainingContracts.TrainingView, MvpContract.LifecycleListener>
    implements TrainingContracts.TrainingPresenter {

  @Override public void start() {
    super.start();
    refresh();
  }

  /**
   * Throws if the model's onStart has not cached the update config yet, because
   * getTrainingResponse then returns null.
   */
  @Override public void refresh() {
    ((TrainingContracts.TrainingView) getView())
        .setLoading(((TrainingContracts.TrainingModel) model).getTrainingResponse().needsUpdate());
  }

  @Override public MvpContract.LifecycleListener createModel() {
    return new SettingsModelImpl();
  }
}
