/*
 * Declares three matched roles for the user profile screen: a model, a presenter and a view. The
 * model loads a FitnessUser and exposes update configuration. The presenter can refresh and check
 * for updates. The view receives the user and an update-available flag.
 */
package booty.butt.workout.female.fitness.ui.profile.contract;

import android.content.Context;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;

public interface FitnessUserContracts {

  interface FitnessUserModel extends MvpContract.LifecycleListener {
    /**
     * loadUser needs a Context from the caller. The network response is read separately through
     * getUpdateConfig.
     */
    FitnessUser loadUser(Context context);

    UpdateConfig getUpdateConfig();
  }

  interface FitnessUserPresenter extends MvpContract.PresenterContract<FitnessUserView> {
    /**
     * Refresh and update checks are separate calls. Their results reach the view through showUser
     * and setUpdateAvailable.
     */
    void refresh();

    void checkUpdate();
  }

  interface FitnessUserView extends MvpContract.ViewContract {
    void showUser(FitnessUser fitnessUser);

    void setUpdateAvailable(boolean flag);
  }
}
