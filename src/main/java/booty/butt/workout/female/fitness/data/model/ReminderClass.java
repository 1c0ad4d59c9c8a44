/*
 * Holds one stored reminder for a course: the course id, an hour and minute, and an enabled flag.
 * It has no weekday, unlike Reminder and ReminderDetail.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

/** Table ReminderClass (greenDAO entity; data/local/gen/ReminderClassDao maps it). */
@Keep
public class ReminderClass {
    private Long id;
    private boolean isChecked;
    /**
     * An int here, while CourseRecord keeps courseId as a long.
     */
    private int courseId;
    private int hour;
    private int minute;

    public ReminderClass() {
    }

    public ReminderClass(Long id, boolean isChecked, int courseId, int hour, int minute) {
        this.id = id;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.hour = hour;
        this.minute = minute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
