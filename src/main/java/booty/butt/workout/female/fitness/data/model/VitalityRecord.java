/*
 * Mutable record of a Date, a long time, an int growth and a title, with a nullable Long id. Its
 * setters return this, so values can be chained, as in new
 * VitalityRecord().setDate(d).setGrowth(3).
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class VitalityRecord {

    /**
     * Boxed, so null is a valid value distinct from 0.
     */
    private Long id;
    /**
     * Stored and returned by reference, so mutating the Date from getDate changes this record too.
     */
    private Date date;
    private long time;
    private int growth;
    private String title;

    public VitalityRecord() {
    }

    public VitalityRecord(Long id, Date date, long time, int growth, String title) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.growth = growth;
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public int getGrowth() {
        return growth;
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns the same instance, not a copy, so a chain mutates one object.
     */
    public VitalityRecord setDate(Date date) {
        this.date = date;
        return this;
    }

    public VitalityRecord setGrowth(int growth) {
        this.growth = growth;
        return this;
    }

    public VitalityRecord setId(Long id) {
        this.id = id;
        return this;
    }

    public VitalityRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public VitalityRecord setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "VitalityRecord{" +
                "id=" + id +
                ", date=" + date +
                ", time=" + time +
                ", growth=" + growth +
                ", title='" + title + '\'' +
                '}';
    }
}
