/*
 * Shows on the settings view whether an update is available: start runs the base start and then
 * refresh, which reads needsUpdate from the config that SettingsModelImpl cached in its onStart.
 */
package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.profile.contract.SettingsContracts;
import booty.butt.workout.female.fitness.ui.profile.model.SettingsModelImpl;

public final class SettingsPresenterImpl extends BasePresenter<SettingsContracts.SettingsView, MvpContract.LifecycleListener>
    implements SettingsContracts.SettingsPresenter {

  @Override public void start() {
    super.start();
    refresh();
  }

  /**
   * Throws if the model's onStart has not cached the update config yet, because
   * getUpdateConfig then returns null.
   */
  @Override public void refresh() {
    ((SettingsContracts.SettingsView) getView())
        .setUpdateAvailable(((SettingsContracts.SettingsModel) model).getUpdateConfig().needsUpdate());
  }

  /**
   * refresh casts model to SettingsModel, which SettingsModelImpl implements.
   */
  @Override public MvpContract.LifecycleListener createModel() {
    return new SettingsModelImpl();
  }
}
