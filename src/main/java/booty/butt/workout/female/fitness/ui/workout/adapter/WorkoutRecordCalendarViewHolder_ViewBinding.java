/*
 * Assigns the single date-list view of a WorkoutRecordCalendarViewHolder and clears it again on
 * unbind.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutRecordCalendarViewHolder_ViewBinding implements Unbinder {
  private WorkoutRecordCalendarViewHolder target;

  @UiThread
  public WorkoutRecordCalendarViewHolder_ViewBinding(
      WorkoutRecordCalendarViewHolder target, View source) {
    this.target = target;

    // This throws, naming mDateList, if rl_list is missing or is not a RecyclerView.
    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutRecordCalendarViewHolder target = this.target;
    // The null check on target rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateList = null;
  }
}
