/*
 * Scrolls the holder's date list to the last position of its calendar adapter when run; the holder
 * is the one passed to the constructor.
 */
package booty.butt.workout.female.fitness.ui.workout.adapter;

final class ScrollToLatestTask implements Runnable {

    private final WorkoutRecordCalendarViewHolder holder;

    ScrollToLatestTask(WorkoutRecordCalendarViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.mDateList.scrollToPosition(holder.calendarAdapter.getItemCount() - 1);
    }
}
