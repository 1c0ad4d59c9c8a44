/*
 * Looks up eight views of a training-record row in the constructor and clears the same eight in
 * unbind. A field added to the holder must be added to both places.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordingTrainingViewHolder_ViewBinding implements Unbinder {
  private RecordingTrainingViewHolder target;

  @UiThread
  public RecordingTrainingViewHolder_ViewBinding(RecordingTrainingViewHolder target, View source) {
    this.target = target;

    // fl_group is cast to ViewGroup, so any container class works there. The seven other ids must
    // be TextViews, or the lookup throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'mTitle'", ViewGroup.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mDate'", TextView.class);
    target.mCourseTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_course_total_time, "field 'mCourseTotalTime'", TextView.class);
    target.mCourseTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_total_k_cal, "field 'mCourseTotalKcal'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
    target.mCourseKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKcal'", TextView.class);
    target.mCourseIndex = Utils.findRequiredViewAsType(source, R.id.tv_course_index, "field 'mCourseIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets unbind clear this.target before nulling the fields, so a second call
    // throws instead of running again.
    RecordingTrainingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDate = null;
    target.mCourseTotalTime = null;
    target.mCourseTotalKcal = null;
    target.mCourseName = null;
    target.mCourseTime = null;
    target.mCourseKcal = null;
    target.mCourseIndex = null;
  }
}
