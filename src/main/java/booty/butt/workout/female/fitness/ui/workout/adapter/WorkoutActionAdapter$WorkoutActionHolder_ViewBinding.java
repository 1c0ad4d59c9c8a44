/*
 * Finds the action image, title and time views of a WorkoutActionHolder, and nulls them on unbind,
 * in the ButterKnife Unbinder form.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutActionAdapter$WorkoutActionHolder_ViewBinding implements Unbinder {
  private WorkoutActionAdapter.WorkoutActionHolder target;

  @UiThread
  public WorkoutActionAdapter$WorkoutActionHolder_ViewBinding(
      WorkoutActionAdapter.WorkoutActionHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another class.
    target.actionCourseFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'actionCourseFiv'", ImageView.class);
    target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'actionTitleTv'", TextView.class);
    target.actionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'actionTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutActionAdapter.WorkoutActionHolder target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder must not be bound to a SportsAction again, or the bind would
    // hit null views.
    target.actionCourseFiv = null;
    target.actionTitleTv = null;
    target.actionTimeTv = null;
  }
}
