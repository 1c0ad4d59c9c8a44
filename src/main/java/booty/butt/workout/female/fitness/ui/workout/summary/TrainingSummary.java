/*
 * Holds training statistics ready for display. Totals and streak lengths are strings, and both
 * streaks default to "0" while the totals default to null. It also holds week position, the course
 * records and per-day times, and toString prints every field.
 */
package booty.butt.workout.female.fitness.ui.workout.summary;

import booty.butt.workout.female.fitness.data.model.CourseRecord;

import java.util.List;

public final class TrainingSummary {
    public boolean isTodayFirst;
    public String totalDays;
    public String totalMinutes;
    public String totalCalories;
    /**
     * Unlike the totals, the streak fields are never null unless a caller sets them to null.
     */
    public String continuousDays = "0";
    public String continuousMaxDays = "0";
    public int startDay;
    public int weekDays;

    public List<CourseRecord> courseRecords;
    public List<Long> weekDaysTime;

    @Override
    public String toString() {
        return "TrainingSummary{" + "isTodayFirst=" + isTodayFirst + ", totalDays='" + totalDays
                + '\'' + ", totalMinutes='" + totalMinutes + '\'' + ", totalCalories='"
                + totalCalories + '\'' + ", continuousDays='" + continuousDays + '\''
                + ", continuousMaxDays='" + continuousMaxDays + '\'' + ", startDay=" + startDay
                + ", weekDays=" + weekDays + ", courseRecords=" + courseRecords + ", weekDaysTime="
                + weekDaysTime + '}';
    }
}
