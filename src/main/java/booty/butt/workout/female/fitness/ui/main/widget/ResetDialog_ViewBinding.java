/*
 * Connects a ResetDialog to its layout. The constructor finds the four labels by id, stores them
 * in the dialog's fields, and gives the cancel and yes views debounced click handlers that both
 * call onClickBtn. unbind undoes this by clearing the fields and detaching both listeners, and a
 * binding can be unbound only once.
 */
package booty.butt.workout.female.fitness.ui.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetDialog_ViewBinding implements Unbinder {
  private ResetDialog target;

  /**
   * Holds the cancel view so unbind can remove its click listener; the field below does the same
   * for the yes view.
   */
  private View view2131755356;

  private View view2131755319;

  @UiThread
  public ResetDialog_ViewBinding(final ResetDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type, so the
    // field is never left null.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickBtn'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mOkTv' and method 'onClickBtn'");
    target.mOkTv = Utils.castView(view, R.id.tv_yes, "field 'mOkTv'", TextView.class);
    view2131755319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDialog target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mHintTv = null;
    target.mCancelTv = null;
    target.mOkTv = null;

    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755319.setOnClickListener(null);
    view2131755319 = null;
  }
}
