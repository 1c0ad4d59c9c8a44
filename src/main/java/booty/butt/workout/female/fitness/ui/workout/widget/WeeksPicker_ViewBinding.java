/*
 * Connects a WeeksPicker to its inflated view. It assigns the wheel and routes both OK and Cancel
 * clicks to onclick through debouncing listeners. unbind detaches the listeners, clears the
 * references and may be called only once.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class WeeksPicker_ViewBinding implements Unbinder {
  private WeeksPicker target;

  private View okView;

  private View cancelView;

  @UiThread
  public WeeksPicker_ViewBinding(final WeeksPicker target, View source) {
    this.target = target;

    View view;
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
    // The OK and Cancel views are kept so unbind can remove their listeners; the debouncing
    // listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeksPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;

    // Removing the listeners stops the anonymous classes from keeping the dialog reachable through
    // these views.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
