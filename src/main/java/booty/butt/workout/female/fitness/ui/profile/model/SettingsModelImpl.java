package booty.butt.workout.female.fitness.ui.profile.model;

import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.profile.contract.SettingsContracts;

/**
 * Caches the update config in onStart, so getUpdateConfig returns null until onStart has run.
 */
public final class SettingsModelImpl implements SettingsContracts.SettingsModel {
  private UpdateConfig updateConfig;

  @Override public void onStart() {
    this.updateConfig = UpdateConfigs.getUpdateConfig();
  }

  @Override public void onStop() {
  }

  @Override public UpdateConfig getUpdateConfig() {
    return this.updateConfig;
  }
}
