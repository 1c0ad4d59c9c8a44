/*
 * Holds one stored reminder: a weekday, an hour and minute, and an enabled flag. Values are stored
 * as given, with no range checks on weekday, hour or minute.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

/** Table Reminder (greenDAO entity; data/local/gen/ReminderDao maps it). */
@Keep
public class Reminder {
    private Long id;
    private int weekday;
    private int hour;
    private int minute;
    /**
     * Read and written through getIsChecked and setIsChecked.
     */
    private boolean isChecked;

    public Reminder() {
    }

    public Reminder(Long id, int weekday, int hour, int minute, boolean isChecked) {
        this.id = id;
        this.weekday = weekday;
        this.hour = hour;
        this.minute = minute;
        this.isChecked = isChecked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
