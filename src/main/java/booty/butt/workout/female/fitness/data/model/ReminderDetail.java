/*
 * Holds one stored reminder entry that combines a weekday and time with a course id, an enabled
 * flag and a remindId. The full constructor puts hour and minute before weekday, while Reminder's
 * constructor takes weekday first.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

/** Table ReminderDetail (greenDAO entity; data/local/gen/ReminderDetailDao maps it). */
@Keep
public class ReminderDetail {
    private Long id;
    private int hour;
    private int minute;
    private int weekday;
    private boolean isChecked;
    private int courseId;
    /**
     * Boxed, so it can be null, unlike the int courseId; nothing here checks it against another
     * table.
     */
    private Long remindId;

    public ReminderDetail() {
    }

    /**
     * Argument order is hour, minute, weekday, which differs from Reminder's order. Passing them
     * in the wrong order would compile without error.
     */
    public ReminderDetail(Long id, int hour, int minute, int weekday, boolean isChecked, int courseId, Long remindId) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.remindId = remindId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }
}
