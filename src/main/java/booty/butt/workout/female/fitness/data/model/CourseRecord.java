/*
 * Holds one stored course record: its date, duration, calories, course id and type, name, and a
 * finished flag. The full constructor sets all nine columns. The empty one leaves the primitive
 * fields at zero or false and the id, date and name null.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/** Table CourseRecord (greenDAO entity; data/local/gen/CourseRecordDao maps it). */
@Keep
public class CourseRecord {
    /**
     * Boxed so it can be null, unlike the primitive columns.
     */
    private Long id;
    private Date date;
    /**
     * Kept apart from date; nothing in this class keeps the two in step.
     */
    private long dateTime;
    private long time;
    private int calories;
    /**
     * A long here, while ReminderClass and ReminderDetail keep courseId as an int.
     */
    private long courseId;
    private long courseType;
    private String name;
    private boolean isFinish;

    public CourseRecord() {
    }

    public CourseRecord(Long id, Date date, long dateTime, long time, int calories, long courseId, long courseType, String name, boolean isFinish) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.time = time;
        this.calories = calories;
        this.courseId = courseId;
        this.courseType = courseType;
        this.name = name;
        this.isFinish = isFinish;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseType() {
        return courseType;
    }

    public void setCourseType(long courseType) {
        this.courseType = courseType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter in the getIsX style, matching setIsFinish.
     */
    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * A second setter for the same field as setIsFinish; both write isFinish.
     */
    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }
}
