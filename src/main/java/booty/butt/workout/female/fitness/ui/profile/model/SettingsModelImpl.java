package booty.butt.workout.female.fitness.ui.profile.model;

import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.profile.contract.TrainingContracts;

/**
 * Caches the update config in onStart, so getTrainingResponse returns null until onStart has run.
 */
public final class SettingsModelImpl implements TrainingContracts.TrainingModel {
  private UpdateConfig user;

  @Override public void onStart() {
    this.user = UpdateConfigs.getUpdateConfig();
  }

  @Override public void onStop() {
  }

  @Override public UpdateConfig getTrainingResponse() {
    return this.user;
  }
}
