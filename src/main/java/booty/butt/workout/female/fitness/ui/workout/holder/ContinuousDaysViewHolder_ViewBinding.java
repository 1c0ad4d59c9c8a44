/*
 * Fills the three view fields of a ContinuousDaysViewHolder from a row layout and clears them
 * again in unbind. The constructor must run before unbind, and each binding can be unbound only
 * once.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContinuousDaysViewHolder_ViewBinding implements Unbinder {
  private ContinuousDaysViewHolder target;

  @UiThread
  public ContinuousDaysViewHolder_ViewBinding(ContinuousDaysViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent from source or the view
    // has another type. The layout must therefore contain all three views, with the matching
    // classes.
    target.mCompleteDays = Utils.findRequiredViewAsType(source, R.id.tv_complete_days, "field 'mCompleteDays'", TextView.class);
    target.mCompleteMaxDays = Utils.findRequiredViewAsType(source, R.id.tv_complete_max_days, "field 'mCompleteMaxDays'", TextView.class);
    target.mContinuousProgressBar = Utils.findRequiredViewAsType(source, R.id.cpb_progress, "field 'mContinuousProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinuousDaysViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteDays = null;
    target.mCompleteMaxDays = null;
    target.mContinuousProgressBar = null;
  }
}
