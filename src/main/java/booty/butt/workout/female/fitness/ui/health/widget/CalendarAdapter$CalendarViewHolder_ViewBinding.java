/*
 * Butter Knife binding for the calendar row holder. The constructor finds the month-day and
 * week-day text views inside the item view and stores them on the holder, and unbind sets both
 * back to null.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.CalendarViewHolder target;

    @UiThread
    public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target, View
            source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the item layout or the view is
        // not a TextView.
        target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'", TextView.class);
        target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarAdapter.CalendarViewHolder target = this.target;
        // The first unbind nulls target, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMonthDay = null;
        target.mWeekDay = null;
    }
}
