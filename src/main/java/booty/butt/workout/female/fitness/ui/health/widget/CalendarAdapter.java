/*
 * Shows one item per day of the month held in displayCalendar, with the weekday name above the day
 * number. Days after today are greyed out, and the selected day gets a red circle.
 * onCreateViewHolder loads the weekday names and sizes each item to a sixth of the parent width.
 * onBindViewHolder moves displayCalendar to the day being bound, so its day-of-month field changes
 * on every bind. setSelectedDate, called from the click listener, redraws all items.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;

import butterknife.BindView;

import java.util.Calendar;

public final class CalendarAdapter extends ItemClickAdapter {
    /**
     * Shared with DatePickListener, which reads only its year and month, because onBindViewHolder
     * keeps overwriting the day.
     */
    Calendar displayCalendar = Calendar.getInstance();
    private Calendar today = Calendar.getInstance();
    private String[] weekNames;
    Calendar selectedDate = Calendar.getInstance();


    // Dates after today are ignored.
    public final void setSelectedDate(Calendar calendar) {
        // after compares exact instants, so a later time on today's date also counts as after
        // today; the field checks below let that case through. Example: today is 10 March 09:00
        // and the calendar is 10 March 15:00; year, month and day all match and the day is not
        // greater, so the date is accepted.
        if (calendar.after(today)) {
            int year = calendar.get(Calendar.YEAR);
            int todayYear = today.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int todayMonth = today.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int todayDay = today.get(Calendar.DATE);
            if (year != todayYear || month != todayMonth || day > todayDay) return;
        }
        this.selectedDate = calendar;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // One item per day of the displayed month, for example 28 for February in a non-leap year
        // or 31 for January.
        return displayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        CalendarViewHolder holder = (CalendarViewHolder) h;
        super.onBindViewHolder(holder, position);
        if (position >= 0) {
            // Position 0 is the first day of the month.
            displayCalendar.set(Calendar.DAY_OF_MONTH, position + 1);
            int dayOfMonth = displayCalendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives
            // indexes 0 to 6 into weekNames, with Sunday at 0.
            int dayOfWeek = displayCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            holder.mWeekDay.setText(weekNames[dayOfWeek]);
            holder.mMonthDay.setText(String.valueOf(dayOfMonth));
            holder.mWeekDay.setEnabled(!displayCalendar.after(today));
            // Holders are recycled, so the background is reset on every bind to drop a red circle
            // left over from an earlier day.
            holder.mMonthDay.setBackgroundColor(Color.WHITE);
            if (displayCalendar.after(today)) {
                holder.mMonthDay.setTextColor(Color.parseColor("#FFBEC9CE"));
            } else {
                // Compares date fields rather than instants because selectedDate carries a time of
                // day.
                if (displayCalendar.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
                        && displayCalendar.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                        && displayCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                    holder.mMonthDay.setBackgroundResource(R.drawable.shape_circle_red);
                    holder.mMonthDay.setTextColor(Color.WHITE);
                } else {
                    holder.mMonthDay.setTextColor(Color.parseColor("#FF3A3E5D"));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        // Binding relies on weekNames being set here, which holds because a holder is always
        // created before it is bound.
        weekNames = FitnessApplication.getInstance().getResources().getStringArray(R.array.week_str);
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.item_calendar, p, false);
        int measuredWidth = p.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a parent measured at 1080 px gives items 180 px wide, so about six days fit
        // on screen.
        layoutParams.width = measuredWidth / 6;
        return new CalendarViewHolder(view);
    }

    static class CalendarViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_month_day)
        TextView mMonthDay;
        @BindView(R.id.tv_week_day)
        TextView mWeekDay;

        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
