/*
 * Presents the profile card's update badge: start runs the base start and then refresh, which asks
 * the model for its cached update config and passes needsUpdate to the view.
 */
package booty.butt.workout.female.fitness.ui.profile.presenter;

import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.ui.profile.contract.ProfileCardContracts;
import booty.butt.workout.female.fitness.ui.profile.model.ProfileModelImpl;

public final class ProfilePresenterImpl extends BasePresenter<ProfileCardContracts.ProfileCardView, MvpContract.LifecycleListener> implements ProfileCardContracts.ProfileCardPresenter {

  @Override public void start() {
    super.start();
    refresh();
  }

  /**
   * Throws if the model's onStart has not cached the record yet, because getUpdateConfig then
   * returns null.
   */
  @Override public void refresh() {
    ((ProfileCardContracts.ProfileCardView) getView()).setUpdateAvailable(getUpdateConfig().needsUpdate());
  }

  @Override public UpdateConfig getUpdateConfig() {
    return ((ProfileCardContracts.ProfileCardModel) model).getUpdateConfig();
  }

  /**
   * getUpdateConfig casts model to ProfileCardModel, which ProfileModelImpl implements.
   */
  @Override public MvpContract.LifecycleListener createModel() {
    return new ProfileModelImpl();
  }
}
