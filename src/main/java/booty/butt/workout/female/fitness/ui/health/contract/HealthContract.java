/*
 * MVP contract for the user profile. The model loads a FitnessUser for a context and saves it,
 * while the presenter is typed to UserView, forwards saves and has the view display a user.
 */
package booty.butt.workout.female.fitness.ui.health.contract;

import android.content.Context;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.model.FitnessUser;

public interface HealthContract {

  interface UserModel extends MvpContract.LifecycleListener {

    FitnessUser loadUser(Context context);

    void saveUser(FitnessUser user);
  }

  interface UserPresenter extends MvpContract.PresenterContract<UserView> {

    void saveUser(FitnessUser user);
  }

  interface UserView extends MvpContract.ViewContract {

    void displayUser(FitnessUser user);
  }
}
