/*
 * Holds one stored day: its date, two flags, and a list of WorkoutTime entries. Each flag can be
 * read and written through two name styles, getIsX/setIsX and isX/setX, and both pairs act on the
 * same field.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import java.util.Date;
import java.util.List;

/** Table DayRecord (greenDAO entity; data/local/gen/DayRecordDao maps it). */
@Keep
public class DayRecord {
    private Long id;
    private Date date;
    private boolean isFinish;
    private boolean isVitality;
    /**
     * Held by reference: the constructor and the setter keep the caller's list, and getHourList
     * returns that same list.
     */
    private List<WorkoutTime> hourList;

    public DayRecord() {
    }

    public DayRecord(Long id, Date date, boolean isFinish, boolean isVitality, List<WorkoutTime> hourList) {
        this.id = id;
        this.date = date;
        this.isFinish = isFinish;
        this.isVitality = isVitality;
        this.hourList = hourList;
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

    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean getIsVitality() {
        return isVitality;
    }

    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public List<WorkoutTime> getHourList() {
        return hourList;
    }

    public void setHourList(List<WorkoutTime> hourList) {
        this.hourList = hourList;
    }

    /**
     * Returns the same field as getIsFinish.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public boolean isVitality() {
        return isVitality;
    }

    /**
     * Writes the same field as setIsVitality.
     */
    public void setVitality(boolean vitality) {
        this.isVitality = vitality;
    }
}
