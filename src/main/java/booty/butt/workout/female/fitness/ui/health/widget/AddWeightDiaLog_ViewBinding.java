/*
 * Connects an AddWeightDiaLog to its inflated layout. The constructor assigns seven view fields
 * and attaches click listeners to four more views, and unbind undoes all of it. Each lookup throws
 * if its id is missing or the view has the wrong type, so a layout change that breaks one of them
 * fails when the dialog's views are bound. All four clickable views forward to the dialog's single
 * onClick, which chooses the action by view id.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWeightDiaLog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields this binding fills; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private AddWeightDiaLog target;
    /**
     * The four clickable views are kept only here, not on the dialog, so that unbind can remove
     * their listeners.
     */
    private View cancelView;
    private View okView;
    private View preMonthView;
    private View nextMonthView;

    @UiThread
    public AddWeightDiaLog_ViewBinding(final AddWeightDiaLog addWeightDiaLog, View view) {
        this.target = addWeightDiaLog;
        addWeightDiaLog.mContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
        addWeightDiaLog.mWeightGroup = Utils.findRequiredViewAsType(view, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
        addWeightDiaLog.mkg = Utils.findRequiredViewAsType(view, R.id.rb_kg, "field 'mkg'", RadioButton.class);
        addWeightDiaLog.mWeight = Utils.findRequiredViewAsType(view, R.id.et_weight, "field 'mWeight'", EditText.class);
        addWeightDiaLog.mWeekView = Utils.findRequiredViewAsType(view, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
        addWeightDiaLog.mMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mMonth'", TextView.class);
        addWeightDiaLog.weightError = Utils.findRequiredViewAsType(view, R.id.tv_weight_error, "field 'weightError'", TextView.class);
        // The "method 'onClick'" text is only the description used in the exception message if the
        // view is not found.
        this.cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has processed the current one, so a fast double tap on OK saves only once.
        this.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // All four listeners make the same call, and the dialog's switch on the view id
                // decides what happens.
                addWeightDiaLog.onClick(view);
            }
        });
        this.okView = Utils.findRequiredView(view, R.id.tv_ok, "method 'onClick'");
        this.okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                addWeightDiaLog.onClick(view);
            }
        });
        this.preMonthView = Utils.findRequiredView(view, R.id.fl_pre_month, "method 'onClick'");
        this.preMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                addWeightDiaLog.onClick(view);
            }
        });
        this.nextMonthView = Utils.findRequiredView(view, R.id.fl_next_month, "method 'onClick'");
        this.nextMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                addWeightDiaLog.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWeightDiaLog addWeightDiaLog = this.target;
        // A second unbind finds target already null and throws.
        if (addWeightDiaLog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addWeightDiaLog.mContainer = null;
        addWeightDiaLog.mWeightGroup = null;
        addWeightDiaLog.mkg = null;
        addWeightDiaLog.mWeight = null;
        addWeightDiaLog.mWeekView = null;
        addWeightDiaLog.mMonth = null;
        addWeightDiaLog.weightError = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the dialog through the anonymous listener.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        this.preMonthView.setOnClickListener(null);
        this.preMonthView = null;
        this.nextMonthView.setOnClickListener(null);
        this.nextMonthView = null;
    }
}
