/*
 * Handles a tap on a calendar day in the weight dialog. It builds a date from the displayed year
 * and month with the tapped position as the day, passes it to the adapter's setSelectedDate (which
 * ignores future days), and hides the soft keyboard.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.view.View;

import booty.butt.workout.female.fitness.base.ItemClickAdapter;

import java.util.Calendar;

final class DatePickListener implements ItemClickAdapter.OnItemClickListener {
    private final AddWeightDiaLog dialog;

    DatePickListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int viewType, int position, View v) {
        Calendar calendar = dialog.adapter.displayCalendar;
        // Keeps the current time of day, which setSelectedDate's same-day check tolerates.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), position + 1);
        dialog.adapter.setSelectedDate(selectedDate);
        dialog.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

    }
}
