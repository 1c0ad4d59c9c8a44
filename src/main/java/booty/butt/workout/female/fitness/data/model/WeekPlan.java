/*
 * Mutable bean for one weekly plan: a nullable id, start and end times, a notify flag, a start
 * day, a day count, a vitality flag, createTimes and finishTimes longs, and a device id. Each
 * boolean has two accessor pairs, getIsX/setIsX and isX/setX. Both pairs read and write the same
 * field, so code using either naming style sees one value.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

@Keep
public class WeekPlan {

    /**
     * Boxed so it can be null, unlike the primitive longs, which default to 0.
     */
    private Long id;
    private long startTime;
    private long endTime;
    /**
     * Read and written through getIsNotify, setIsNotify, isNotify and setNotify; all four touch
     * this one field.
     */
    private boolean isNotify;
    /**
     * startDay and days are stored as given, with no range check here.
     */
    private int startDay;
    private int days;
    /**
     * Shared by getIsVitality, setIsVitality, isVitality and setVitality, so a value set through
     * one pair is seen by the other.
     */
    private boolean isVitality;
    private long createTimes;
    private long finishTimes;
    private String deviceId;

    public WeekPlan() {
    }

    /**
     * Takes all ten fields in declaration order; because startTime, endTime, createTimes and
     * finishTimes are all long, passing them in the wrong order compiles without error.
     */
    public WeekPlan(Long id, long startTime, long endTime, boolean isNotify, int startDay, int days, boolean isVitality, long createTimes, long finishTimes, String deviceId) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isNotify = isNotify;
        this.startDay = startDay;
        this.days = days;
        this.isVitality = isVitality;
        this.createTimes = createTimes;
        this.finishTimes = finishTimes;
        this.deviceId = deviceId;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public int getDays() {
        return days;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFinishTimes() {
        return finishTimes;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsNotify() {
        return isNotify;
    }

    public boolean getIsVitality() {
        return isVitality;
    }

    public int getStartDay() {
        return startDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public boolean isVitality() {
        return isVitality;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFinishTimes(long finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }

    /**
     * The output includes isVitality but not isNotify, so log lines show only one of the two
     * flags.
     */
    @Override
    public String toString() {
        return "WeekPlan{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", startDay=" + startDay +
                ", days=" + days +
                ", isVitality=" + isVitality +
                ", createTimes=" + createTimes +
                ", finishTimes=" + finishTimes +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
