/*
 * Assigns each annotated field of WorkoutDetailsHeader from the view with the matching id under
 * the source view, and clears those fields on unbind. ButterKnife.bind(this, this) in the header
 * locates this class by name and passes the header as both target and source. A missing id, or a
 * view of the wrong class for a typed field, makes the lookup throw. The error message names the
 * field, so a layout change that drops an id fails at construction, not later on use.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutDetailsHeader_ViewBinding implements Unbinder {
  private WorkoutDetailsHeader target;

  /**
   * Must be called on the UI thread. The two plain View fields take any view class, while the
   * others are checked against ImageView or AppCompatTextView.
   */
  @UiThread
  public WorkoutDetailsHeader_ViewBinding(WorkoutDetailsHeader target, View source) {
    this.target = target;

    target.mCourseView = Utils.findRequiredView(source, R.id.layout_workout_details_course, "field 'mCourseView'");
    target.mDescView = Utils.findRequiredView(source, R.id.layout_workout_details_desc, "field 'mDescView'");
    target.mWorkouFiv = Utils.findRequiredViewAsType(source, R.id.fiv_workout_details, "field 'mWorkouFiv'", ImageView.class);
    target.mWorkoutTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_title, "field 'mWorkoutTitleTv'", AppCompatTextView.class);
    target.mWorkoutTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_time, "field 'mWorkoutTimeTv'", AppCompatTextView.class);
    target.mWorkoutKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_kcal, "field 'mWorkoutKcalTv'", AppCompatTextView.class);
    target.mWorkoutLevelTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_level, "field 'mWorkoutLevelTv'", AppCompatTextView.class);
    target.mWorkoutDescTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_desc, "field 'mWorkoutDescTv'", AppCompatTextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", AppCompatTextView.class);
  }

  /**
   * target is cleared before the fields, so a second unbind finds null and throws. Setting every
   * field to null releases the header's references to its child views. Subclasses that override
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseView = null;
    target.mDescView = null;
    target.mWorkouFiv = null;
    target.mWorkoutTitleTv = null;
    target.mWorkoutTimeTv = null;
    target.mWorkoutKcalTv = null;
    target.mWorkoutLevelTv = null;
    target.mWorkoutDescTv = null;
    target.mActionTitleTv = null;
  }
}
