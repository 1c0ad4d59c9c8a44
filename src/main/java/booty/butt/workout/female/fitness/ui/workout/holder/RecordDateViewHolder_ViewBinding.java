/*
 * Sets the two text fields of a RecordDateViewHolder from the row view and nulls them in unbind.
 * unbind must follow the constructor and may run once.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordDateViewHolder_ViewBinding implements Unbinder {
  private RecordDateViewHolder target;

  @UiThread
  public RecordDateViewHolder_ViewBinding(RecordDateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or is not a TextView. If the second
    // lookup throws, mWeek has already been set.
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mWeek'", TextView.class);
    target.mDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_sun_date, "field 'mDayOfMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeek = null;
    target.mDayOfMonth = null;
  }
}
