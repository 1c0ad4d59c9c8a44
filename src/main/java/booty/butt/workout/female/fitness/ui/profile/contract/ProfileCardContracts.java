/*
 * Declares the model, presenter and view roles for a profile card that only deals with update
 * availability. Both the model and the presenter expose getUpdateConfig. The view takes a single
 * boolean saying whether an update exists.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

public final class ProfileCardContracts {

  public interface ProfileCardModel extends MvpContract.LifecycleListener {
    UpdateConfig getUpdateConfig();
  }

  public interface ProfileCardPresenter extends MvpContract.PresenterContract<ProfileCardView> {
    void refresh();

    /**
     * This mirrors the model's method, so callers can read the configuration through the
     * presenter.
     */
    UpdateConfig getUpdateConfig();
  }

  public interface ProfileCardView extends MvpContract.ViewContract {
    void setUpdateAvailable(boolean flag);
  }
}
