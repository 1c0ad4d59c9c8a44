/*
 * Supplies the profile's user and update config without caching: loadUser looks the user up by a
 * hash of the device's Android ID, and getUpdateConfig asks UpdateConfigs again on every call.
 */
package booty.butt.workout.female.fitness.ui.profile.model;

import android.content.Context;

import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.ui.profile.contract.FitnessUserContracts;
import booty.butt.workout.female.fitness.util.DeviceUtil;

public final class UserModelImpl implements FitnessUserContracts.FitnessUserModel {
  @Override public FitnessUser loadUser(Context context) {
    // The hashed Android ID is the only key used for the lookup.
    String id = DeviceUtil.getAndroidIdHash(context);
    return FitnessUsers.getFitnessUserByDeviceId(id);
  }

  @Override public void onStart() {
  }

  @Override public void onStop() {
  }

  @Override public UpdateConfig getUpdateConfig() {
    return UpdateConfigs.getUpdateConfig();
  }
}
