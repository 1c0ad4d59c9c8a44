/*
 * Binds WonderfulDialog's text view and routes clicks on the cancel image to onViewClicked through
 * a debouncing listener. unbind removes the listener, nulls the references and throws if called
 * twice.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WonderfulDialog_ViewBinding implements Unbinder {
  private WonderfulDialog target;

  private View cancelView;

  @UiThread
  public WonderfulDialog_ViewBinding(final WonderfulDialog target, View source) {
    this.target = target;

    View view;
    target.mTvWonderfulContent = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'mTvWonderfulContent'", TextView.class);
    // onViewClicked takes no View, so the listener drops the clicked view when forwarding the
    // click.
    view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWonderfulContent = null;

    // Detaching the listener releases the anonymous class's reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
