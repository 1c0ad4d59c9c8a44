/*
 * Fills the three view fields of a MyTrainingViewHolder from its item view, and clears them again
 * on unbind, in the ButterKnife Unbinder form.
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

public class MyTrainingAdapter$MyTrainingViewHolder_ViewBinding implements Unbinder {
  private MyTrainingAdapter.MyTrainingViewHolder target;

  @UiThread
  public MyTrainingAdapter$MyTrainingViewHolder_ViewBinding(
      MyTrainingAdapter.MyTrainingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name appears in that error.
    target.mTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'mTrainingTime'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fiv_course, "field 'mContainer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainingAdapter.MyTrainingViewHolder target = this.target;
    // unbind may run only once, because target is nulled right below. A second call ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references its views, so it must not be bound to data
    // again.
    target.mTrainingTime = null;
    target.mCourseName = null;
    target.mContainer = null;
  }
}
