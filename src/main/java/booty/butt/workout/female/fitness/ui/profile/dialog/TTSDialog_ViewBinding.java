/*
 * Wires a TTSDialog to its inflated layout. The constructor looks up the three required text
 * views, stores them in the dialog's fields, and attaches debouncing click listeners to the ok and
 * cancel views that forward to onOK and onCancel. unbind clears those fields and listeners and may
 * run only once, since a second call finds no target and throws.
 */
package booty.butt.workout.female.fitness.ui.profile.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TTSDialog_ViewBinding implements Unbinder {
  private TTSDialog target;

  /**
   * Kept so that unbind can detach the click listeners after the dialog's own fields are cleared.
   */
  private View okView;
  private View cancelView;

  @UiThread public TTSDialog_ViewBinding(final TTSDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.personal_dialog_msg, "field 'mContentTv'", TextView.class);
    // The ok view is both a field and a click target. It is found as a plain View first, then cast
    // for the field, and the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.personal_dialog_ok, "field 'mOkTv' and method 'onOK'");
    target.mOkTv = Utils.castView(view, R.id.personal_dialog_ok, "field 'mOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_dialog_cancel, "field 'mCancelTv' and method 'onCancel'");
    target.mCancelTv = Utils.castView(view, R.id.personal_dialog_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    TTSDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mOkTv = null;
    target.mCancelTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
