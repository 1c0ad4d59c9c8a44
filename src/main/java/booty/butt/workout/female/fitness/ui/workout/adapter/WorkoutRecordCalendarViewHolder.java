/*
 * Holds a horizontal RecyclerView of dates backed by its own CalendarDateAdapter, set up once when
 * the holder is created.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;

import butterknife.BindView;

/**
 * view holder with a horizontal date list
 */
class WorkoutRecordCalendarViewHolder extends BaseViewHolder {

    @BindView(R.id.rl_list) RecyclerView mDateList;
    final CalendarDateAdapter calendarAdapter;

    public WorkoutRecordCalendarViewHolder(View itemView) {
        super(itemView);
        // mDateList is used right after super, so it must already be bound during super(itemView).
        mDateList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarAdapter = new CalendarDateAdapter();
        mDateList.setAdapter(calendarAdapter);
        // Posting runs ScrollToLatestTask on a later UI-thread pass, after the adapter has been
        // attached.
        mDateList.post(new ScrollToLatestTask(this));

    }
}
