/*
 * Binds the health screen's widgets from an inflated view tree into the fields of a
 * HealthFragment, and routes clicks on two views to that fragment's add method. The constructor
 * does all the lookups and wiring at once. unbind reverses it by clearing every bound field and
 * detaching both click listeners. The binder only works between those two calls; a second unbind
 * is rejected.
 */
package booty.butt.workout.female.fitness.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.health.widget.GradientProgress;
import booty.butt.workout.female.fitness.ui.health.widget.chart.LineChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null only while bound, and nulling it in unbind marks this
   * binder as used up.
   */
  private HealthFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor installed.
   */
  private View addView;

  private View bimView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast if the id is absent or the view has the wrong class. The quoted
    // description names the target member in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
    target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
    target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
    target.mHeaviest = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mHeaviest'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
    target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
    target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
    target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
    target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
    target.mChildHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeightUnit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Both iv_add and tv_bim call the same add method. Since add receives the clicked view, it can
    // tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    addView = view;
    // The debouncing listener suppresses rapid repeat clicks, so add is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
    bimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the member can be nulled first while the fields below are still
    // reachable.
    HealthFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mChart = null;
    target.mGender = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mHealthRange = null;
    target.mLightest = null;
    target.mHeaviest = null;
    target.mCurrentWeight = null;
    target.mWeightUnit = null;
    target.mHeightUnit = null;
    target.mChartUnit = null;
    target.mChildHeight = null;
    target.mChildHeightUnit = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the fragment, so they must be removed, or the views would
    // keep it reachable after unbinding.
    addView.setOnClickListener(null);
    addView = null;
    bimView.setOnClickListener(null);
    bimView = null;
  }
}
