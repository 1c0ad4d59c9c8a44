/*
 * Butter Knife binding for WorkoutReadyFragment. The constructor looks up each required view in
 * the source layout, writes it into the fragment's fields, and wires the clickable views to
 * fragment methods through DebouncingOnClickListener. Views that carry listeners are also kept in
 * this object's own fields so that unbind can detach those listeners later. unbind nulls the
 * fragment's view fields and every kept view, and a second call throws.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.workout.widget.CircleProgressView;
import booty.butt.workout.female.fitness.ui.workout.widget.ProgressLine;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutReadyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkoutReadyFragment target;

  /**
   * This field and the other view fields below exist only so that unbind can clear the click
   * listener of each clickable view.
   */
  private View viewActionCount;

  private View viewActionTitle;

  private View viewMusicSwitch;

  private View viewLastAction;

  private View viewNextAction;

  private View viewPause;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, so every
   * view listed here must exist in the fragment's layout.
   */
  @UiThread
  public WorkoutReadyFragment_ViewBinding(final WorkoutReadyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the view is missing or
    // has the wrong type.
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    // The count text is both a bound field and a click target, so it is looked up once as a View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_action_count, "field 'mActionCountTv' and method 'gotoActionDetails'");
    target.mActionCountTv = Utils.castView(view, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    viewActionCount = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // gotoActionDetails twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoActionDetails();
      }
    });
    // The title text opens the same action details as the count text.
    view = Utils.findRequiredView(source, R.id.txt_action_title, "field 'mActionTitleTv' and method 'gotoActionDetails'");
    target.mActionTitleTv = Utils.castView(view, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    viewActionTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoActionDetails();
      }
    });
    target.mActionCountDownTv = Utils.findRequiredViewAsType(source, R.id.txt_ready_countdown, "field 'mActionCountDownTv'", TextView.class);
    target.mWorkoutProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_progress, "field 'mWorkoutProgressTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_total_time, "field 'mTotalTimeTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.progress_workout, "field 'mCircleProgressView'", CircleProgressView.class);
    view = Utils.findRequiredView(source, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    viewMusicSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicSwitch();
      }
    });
    // The fragment declares the last and next buttons as plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onClickLastAction'");
    target.mLastView = view;
    viewLastAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLastAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onClickNextAction'");
    target.mNextView = view;
    viewNextAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextAction();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // The pause layout has a click handler but no fragment field, so viewPause is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'onClickWorkoutPause'");
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWorkoutPause();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutReadyFragment target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionCountDownTv = null;
    target.mWorkoutProgressTv = null;
    target.mTotalTimeTv = null;
    target.mProgressLine = null;
    target.mCircleProgressView = null;
    target.mMusicSwitchIv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // Each anonymous listener captured the fragment, so detaching them stops the views from
    // keeping the fragment reachable after unbind.
    viewActionCount.setOnClickListener(null);
    viewActionCount = null;
    viewActionTitle.setOnClickListener(null);
    viewActionTitle = null;
    viewMusicSwitch.setOnClickListener(null);
    viewMusicSwitch = null;
    viewLastAction.setOnClickListener(null);
    viewLastAction = null;
    viewNextAction.setOnClickListener(null);
    viewNextAction = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
  }
}
