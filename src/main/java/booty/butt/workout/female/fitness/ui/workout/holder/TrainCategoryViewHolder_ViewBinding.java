/*
 * Binds the six views of a course card by id and clears them in unbind. Each lookup throws, with
 * the field name in its message, when the id is absent or the view has the wrong type.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainCategoryViewHolder_ViewBinding implements Unbinder {
  private TrainCategoryViewHolder target;

  @UiThread
  public TrainCategoryViewHolder_ViewBinding(TrainCategoryViewHolder target, View source) {
    this.target = target;

    target.mCourseBg = Utils.findRequiredViewAsType(source, R.id.img_course_bg, "field 'mCourseBg'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
    target.mCourseKCal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKCal'", TextView.class);
    // Only rv_hard is cast to RatingBar and img_course_bg to ImageView; the other four lookups
    // expect TextViews.
    target.mCourseHard = Utils.findRequiredViewAsType(source, R.id.rv_hard, "field 'mCourseHard'", RatingBar.class);
    target.mCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mCourseLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is one-shot: target is cleared first, so a repeat call throws. @CallSuper means a
    // subclass that overrides unbind must still call this version.
    TrainCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseBg = null;
    target.mCourseName = null;
    target.mCourseTime = null;
    target.mCourseKCal = null;
    target.mCourseHard = null;
    target.mCourseLevel = null;
  }
}
