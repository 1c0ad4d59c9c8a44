/*
 * Rest screen shown between workout actions. It reads the rest length and the next action from the
 * shared WorkoutState, runs a countdown through RestCountdownPresenter, and mirrors it on a
 * circular progress view. It also shows the next action's name, position and icon, plus a native
 * ad owned by WorkoutMainActivity. The presenter reports ticks through showRemainingTime and ends
 * the rest through finishRest, which leaves through the activity's back press like the skip button
 * does. remainingSeconds is the one value used to restart the countdown on resume and when time is
 * added.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseWorkoutFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.IntBox;
import booty.butt.workout.female.fitness.data.event.model.IntValue;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.update.IconPaths;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.contract.RestContract;
import booty.butt.workout.female.fitness.ui.workout.presenter.RestCountdownPresenter;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.ui.workout.widget.CircleProgressAndTextView;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

public class WorkoutRestFragment extends BaseWorkoutFragment implements RestContract.RestModel, com.github.ikidou.fragmentBackHandler.FragmentBackHandler {

  @BindView(R.id.native_layout)
  FrameLayout mNativeLayout;
  @BindView(R.id.fiv_action)
  ImageView mActionFiv;
  @BindView(R.id.tv_workout_rest_progress)
  CircleProgressAndTextView mCircleProgressTv;
  @BindView(R.id.tv_next_action_info)
  TextView mNextActionTv;
  @BindView(R.id.iv_music_switch)
  ImageView mMusicSwitchIv;
  /**
   * Set from WorkoutState in initViews. remainingSeconds then follows presenter ticks and
   * onAddTime.
   */
  private int restSeconds = 0;
  private int remainingSeconds = 0;
  private boolean ttsPlaying;
  private SportsAction nextAction;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_workout_rest;
  }

  @Override
  protected void initViews() {
    super.initViews();
    final WorkoutState state = WorkoutState.getInstance();
    // The rest length in seconds comes from WorkoutState.restSeconds; remainingSeconds starts equal
    // to it.
    restSeconds = state.restSeconds;
    nextAction = state.pendingAction;
    remainingSeconds = restSeconds;
  }

  @Override
  protected void initListeners() {
    // The rest-start announcement is spoken only on English systems; the countdown starts on every
    // system.
    if (LanguageUtils.isEnglishSystem()) {
      FitnessApplication.getInstance().speak(LanguageUtils.getLocalizedString(R.string.tts_workout_rest_start));
    }
    ((RestContract.RestPresenter) presenter).startCountDown(restSeconds);
    // The presenter and the progress view each run their own countdown from the same start value,
    // so both are restarted together everywhere in this class.
    mCircleProgressTv.startCountDown(restSeconds);
    mCircleProgressTv.setText(restSeconds + "\"");
    try {
      // The position is shown one-based: with actionIndex 2 and actionTotal 10, the arguments are
      // "3" and "10".
      mNextActionTv.setText(DisplayUtils.getFormattedString(R.string.workout_rest_next_action_name,
          String.valueOf(WorkoutState.getInstance().actionIndex + 1),
          String.valueOf(WorkoutState.getInstance().actionTotal),
          SportsActions.getActionName(nextAction.getActionId())));
      Bitmap iconBitmap = CommonUtils.loadAssetBitmap(IconPaths.iconPath(nextAction.getImagePath()));
      mActionFiv.setImageBitmap(iconBitmap);
      WorkoutViewUtils.updateMusicIcon(mMusicSwitchIv);

      WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
      // restAdShown records that this screen displayed the ad, so onDestroy destroys the ad only
      // in that case.
      if (activity.restNativeAd.isLoaded()) {
        activity.restNativeAd.show(mNativeLayout);
        activity.restAdShown = true;
      }
    } catch (Exception e) {
      // The rest screen keeps working without the next action info or the ad.
    }
  }

  @Override
  protected MvpContract.PresenterContract createPresenter() {
    return new RestCountdownPresenter();
  }

  @OnClick(R.id.view_skip)
  public void onSkip() {
    // Skip ends the rest the same way finishRest does, through the activity's back press.
    getActivity().onBackPressed();
  }

  @OnClick(R.id.iv_music_switch)
  public void onMusicSwitch() {
    // MusicStatic defaults to true, so music counts as on until it is first switched. The new
    // state is posted as IntValue 0 for off and 1 for on.
    if (PrefsHelper.getInstance().getBoolean("MusicStatic", true)) {
      PrefsHelper.getInstance().putBoolean("MusicStatic", false);
      mMusicSwitchIv.setSelected(false);
      EventBus.post(new IntValue(0));
    } else {
      PrefsHelper.getInstance().putBoolean("MusicStatic", true);
      mMusicSwitchIv.setSelected(true);
      EventBus.post(new IntValue(1));
    }
  }

  @Override
  public boolean onBackPressed() {
    if (!ttsPlaying) {
      FitnessApplication.getInstance().speak(LanguageUtils.getLocalizedString(R.string.tts_workout_rest_stop));
    }
    EventBus.post(new IntBox(0));
    // Returning false reports the back press as not consumed by this fragment.
    return false;
  }

  @Override
  public void showRemainingTime(int remainingSeconds) {
    // Stored so that onResume and onAddTime restart from the latest tick rather than from the full
    // rest length.
    this.remainingSeconds = remainingSeconds;
    mCircleProgressTv.setText(remainingSeconds + "\"");
  }

  @OnClick(R.id.add_time)
  public void onAddTime() {
    // Each tap adds 20 seconds to the time left and restarts both countdowns from the new total;
    // with 7 seconds left, a fresh 27-second countdown begins.
    this.remainingSeconds = this.remainingSeconds + 20;
    ((RestContract.RestPresenter) presenter).startCountDown(remainingSeconds);
    mCircleProgressTv.startCountDown(remainingSeconds);
    mCircleProgressTv.setText(remainingSeconds + "\"");
  }

  @Override
  public void speak(String speech) {
    FitnessApplication.getInstance().speak(speech);
  }

  @Override
  public void onPause() {
    // The presenter countdown is stopped while paused. remainingSeconds keeps the last tick so
    // that onResume can continue from it.
    super.onPause();

    ((RestContract.RestPresenter) presenter).stopCountDown();
  }

  @Override
  public void onResume() {
    // The countdown restarts from the last reported remaining time, so a pause does not reset the
    // rest to its full length.
    super.onResume();
    ((RestContract.RestPresenter) presenter).startCountDown(remainingSeconds);
    mCircleProgressTv.startCountDown(remainingSeconds);
    mCircleProgressTv.setText(remainingSeconds + "\"");
  }

  @Override
  public void finishRest() {
    getActivity().onBackPressed();
  }

  @Override
  public Context getViewContext() {
    return getActivity();
  }

  @Override
  public void onDestroy() {
    ((RestContract.RestPresenter) presenter).onDestroy();
    // The ad is destroyed only if this screen showed it, and the flag is reset so a later
    // onDestroy does not destroy it again.
    super.onDestroy();

    WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
    if (activity.restAdShown) {
      activity.restNativeAd.destroy();
      activity.restAdShown = false;
    }
  }
}
