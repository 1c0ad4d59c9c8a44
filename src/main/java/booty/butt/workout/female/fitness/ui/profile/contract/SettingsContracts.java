/*
 * Groups the settings screen's three MVP roles. The model also receives lifecycle callbacks, the
 * presenter is typed to SettingsView and has a refresh entry point, and the view only switches the
 * update-available state.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

/**
 * Settings screen contracts. The presenter is bound to SettingsView and the model exposes an
 * UpdateConfig response.
 */
public interface SettingsContracts {
  interface SettingsModel extends MvpContract.LifecycleListener {
    UpdateConfig getUpdateConfig();
  }

  interface SettingsPresenter extends MvpContract.PresenterContract<SettingsView> {
    void refresh();
  }

  interface SettingsView extends MvpContract.ViewContract {
    void setUpdateAvailable(boolean flag);
  }
}
