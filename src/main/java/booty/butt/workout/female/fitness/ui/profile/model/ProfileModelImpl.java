package booty.butt.workout.female.fitness.ui.profile.model;

import booty.butt.workout.female.fitness.data.network.util.NetworkRecord;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.profile.contract.ProfileCardContracts;

/**
 * Caches the update config in onStart, so getUpdateConfig returns null until onStart has run.
 */
public final class ProfileModelImpl implements ProfileCardContracts.ProfileCardModel {
  private NetworkRecord updateConfig;

  @Override public void onStart() {
    this.updateConfig = UpdateConfigs.getUpdateConfig();
  }

  @Override public void onStop() {
  }

  @Override public NetworkRecord getUpdateConfig() {
    return this.updateConfig;
  }
}
