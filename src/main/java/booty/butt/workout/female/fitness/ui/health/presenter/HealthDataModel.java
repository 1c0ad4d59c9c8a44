/*
 * Each load method takes the view as an argument and does not store it, so its result goes to
 * whichever view made that call. Each load keeps its Disposable so onStop can cancel a delivery
 * still pending; onStart starts nothing. getApps runs on the caller's thread and reads only
 * resources.
 */
package booty.butt.workout.female.fitness.ui.health.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.dao.DayWeights;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.HealthAppListModel;
import booty.butt.workout.female.fitness.ui.health.contract.HealthDataContract;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the health screen with the stored user, the weight history and a fixed app list.
 */
public final class HealthDataModel implements HealthDataContract.HealthModel {

  /**
   * Each load call replaces its handle, so onStop disposes only the most recent user load and
   * weight load.
   */
  private Disposable userSubscription;
  private Disposable weightSubscription;
  /**
   * Starts true; none of the methods here read or change it.
   */
  private boolean autoLoad = true;

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {
    // Disposal happens only here. onStart restarts nothing, so loads must be requested again after
    // a stop.
    RxUtils.dispose(userSubscription);
    RxUtils.dispose(weightSubscription);
  }

  // Loads the current user asynchronously and hands it to the view.
  @Override
  public void loadUser(final HealthDataContract.HealthView view) {
    // BUFFER is used, but only one value is ever emitted, so the buffer holds at most that one
    // value.
    userSubscription = Flowable.create(new FlowableOnSubscribe<FitnessUser>() {
      @Override
      public void subscribe(FlowableEmitter<FitnessUser> emitter) throws Exception {
        // The device id hash comes from the application instance, so no caller context is needed.
        emitter.onNext(FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance())));
        // Completing right after the single value ends the stream, so the subscription finishes
        // without onStop.
        emitter.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          // No error consumer is given, so an exception from the database read goes to RxJava's
          // global error handler and never reaches the view.
          @Override
          public void accept(Object o) throws Exception {
            // The cast relies on this chain delivering only FitnessUser values.
            FitnessUser user = (FitnessUser) o;
            // A null view drops the result without error.
            if (view != null) {
                view.showUser(user);
            }
          }
        });
  }

  // Loads all stored day weights asynchronously and hands them to the view.
  @Override
  public void loadWeights(final HealthDataContract.HealthView view) {
    weightSubscription = Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {
      @Override
      public void subscribe(FlowableEmitter<List<DayWeight>> emitter) throws Exception {
        // Reads the whole table at once; the list reaches the view as emitted, with no sorting
        // here.
        emitter.onNext(DayWeights.getAllDayWeights());
        emitter.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            // This is an unchecked cast of the list emitted above.
            List<DayWeight> weights = (List<DayWeight>) o;
            // A null view drops the weights without error.
            if (view != null) {
                view.showWeights(weights);
            }
          }
        });
  }

  @Override
  public List<HealthAppListModel> getApps() {
    // Builds a new list on every call. It holds one row with apps f1, f3 and f4 in the left,
    // center and right slots, each with its app id, click url, image and text colour from
    // resources.
    List<HealthAppListModel> models = new ArrayList<>();
    // The local name f1 holds all three slots, apps f1, f3 and f4, not only app f1.
    HealthAppListModel f1 = new HealthAppListModel();
    // Strings are read from the application instance, so this needs no view context but depends on
    // onCreate having run.
    f1.leftAppId = FitnessApplication.getInstance().getString(R.string.app_id_f1);
    f1.leftClickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f1);
    f1.leftBgId = R.drawable.img_health_f1;
    f1.leftTextBgId = R.color.app_list_health_f1;
    f1.centerAppId = FitnessApplication.getInstance().getString(R.string.app_id_f3);
    f1.centerClickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f3);
    f1.centerBgId = R.drawable.img_health_f3;
    f1.centerTextBgId = R.color.app_list_health_f3;
    f1.rightAppId = FitnessApplication.getInstance().getString(R.string.app_id_f4);
    f1.rightClickUrl = FitnessApplication.getInstance().getString(R.string.click_url_f4);
    f1.rightBgId = R.drawable.img_health_f4;
    f1.rightTextBgId = R.color.app_list_health_f4;
    models.add(f1);
    return models;
  }
}
