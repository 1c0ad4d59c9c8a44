/*
 * Holds one stored weight entry with its date, the date again as millis, and the weight as a
 * float.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/** Table DayWeight (greenDAO entity; data/local/gen/DayWeightDao maps it). */
@Keep
public class DayWeight {
    private Long id;
    private Date date;
    /**
     * HealthUserModel sets this from the same Date it stores in date when it inserts an entry, so
     * the two agree for entries it creates.
     */
    private long dateTime;
    private float weight;

    public DayWeight() {
    }

    public DayWeight(Long id, Date date, long dateTime, float weight) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.weight = weight;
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
