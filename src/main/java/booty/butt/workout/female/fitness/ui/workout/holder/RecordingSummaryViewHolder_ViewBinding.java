/*
 * Binds the summary row's three TextViews by id in the constructor and releases them in unbind.
 * The @UiThread mark means the constructor is meant to run on the main thread.
 */
package booty.butt.workout.female.fitness.ui.workout.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordingSummaryViewHolder_ViewBinding implements Unbinder {
  private RecordingSummaryViewHolder target;

  @UiThread
  public RecordingSummaryViewHolder_ViewBinding(RecordingSummaryViewHolder target, View source) {
    this.target = target;

    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
    target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
    target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes unbind one-shot. The next call sees null and throws
    // "Bindings already cleared." rather than touching the holder again.
    RecordingSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalTime = null;
    target.mTotalDays = null;
    target.mTotalKcal = null;
  }
}
