/*
 * Butter Knife binding for WorkoutRestFragment. It finds the progress view, the next-action text,
 * the icon, the music switch and the ad container in the layout, and assigns them to the
 * fragment's fields. Through debouncing listeners it routes clicks on the music switch, skip view
 * and add-time view to onMusicSwitch, onSkip and onAddTime. unbind clears those fields and
 * detaches the three listeners, and throws if called a second time.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.workout.widget.CircleProgressAndTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkoutRestFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WorkoutRestFragment target;

  /**
   * The skip and add-time views have click handlers but no fragment field, so these references are
   * the only way unbind reaches them.
   */
  private View viewSkip;

  private View viewMusicSwitch;

  private View viewAddTime;

  @UiThread
  public WorkoutRestFragment_ViewBinding(final WorkoutRestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, so the rest layout must contain every
    // view bound here.
    target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
    target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
    target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
    // The music switch is both a field and a click target, so it is found once as a View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    viewMusicSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicSwitch();
      }
    });
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
    viewAddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutRestFragment target = this.target;
    // target is nulled next, so a repeated unbind fails here before touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressTv = null;
    target.mNextActionTv = null;
    target.mActionFiv = null;
    target.mMusicSwitchIv = null;
    target.mNativeLayout = null;

    // The listeners captured the fragment, so detaching them stops the views from keeping it
    // reachable after unbind.
    viewMusicSwitch.setOnClickListener(null);
    viewMusicSwitch = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
  }
}
