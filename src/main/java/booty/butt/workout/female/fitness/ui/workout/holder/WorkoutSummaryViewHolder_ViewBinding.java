/*
 * Binds the three summary TextViews of a WorkoutSummaryViewHolder from its item view and clears
 * them again in unbind. The constructor must run first, and unbind may be called only once.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutSummaryViewHolder_ViewBinding implements Unbinder {
  private WorkoutSummaryViewHolder target;

  @UiThread
  public WorkoutSummaryViewHolder_ViewBinding(WorkoutSummaryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted name only
    // labels that error.
    target.mContinuedDays = Utils.findRequiredViewAsType(source, R.id.tv_continued, "field 'mContinuedDays'", TextView.class);
    target.mTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTodayTime'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mTotalKcal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a repeat call fails at the null check above.
    this.target = null;

    target.mContinuedDays = null;
    target.mTodayTime = null;
    target.mTotalKcal = null;
  }
}
