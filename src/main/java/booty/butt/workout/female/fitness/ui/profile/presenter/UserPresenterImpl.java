/*
 * Drives the profile user view: checkUpdate sets the update flag from a config that UserModelImpl
 * fetches on each call, and refresh loads the user for this device and shows it.
 */
package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.profile.contract.FitnessUserContracts;
import booty.butt.workout.female.fitness.ui.profile.model.UserModelImpl;

public final class UserPresenterImpl extends BasePresenter<FitnessUserContracts.FitnessUserView, MvpContract.LifecycleListener>
    implements FitnessUserContracts.FitnessUserPresenter {
  /**
   * start never loads the user. It only calls checkUpdate.
   */
  @Override public void start() {
    super.start();
    checkUpdate();
  }

  @Override public void refresh() {
    // The user is found by this device's hashed Android ID, using the presenter's context.
    FitnessUser user = ((FitnessUserContracts.FitnessUserModel) model).loadUser(getContext());
    ((FitnessUserContracts.FitnessUserView) getView()).showUser(user);
  }

  /**
   * The update config's needsUpdate() value is passed to setUpdateAvailable, and a null config
   * throws.
   */
  @Override public void checkUpdate() {
    ((FitnessUserContracts.FitnessUserView) getView())
        .setUpdateAvailable(((FitnessUserContracts.FitnessUserModel) model).getUpdateConfig().needsUpdate());
  }

  /**
   * Both refresh and checkUpdate cast model to FitnessUserModel, which UserModelImpl implements.
   */
  @Override public MvpContract.LifecycleListener createModel() {
    return new UserModelImpl();
  }
}
