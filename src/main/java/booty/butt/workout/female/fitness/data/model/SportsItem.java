/*
 * Holds one step of a course, an actionId plus time and rest ints. It parcels them as three ints
 * so SportsCourse can nest a list of them.
 */
package booty.butt.workout.female.fitness.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class SportsItem implements Parcelable {

    /**
     * SportsItemConverter stores these through Gson, which uses field names as JSON keys, so
     * renaming a field stops already-stored JSON from filling it.
     */
    private int actionId;
    private int time;
    private int rest;

    public SportsItem() {

    }

    public SportsItem(Long id, long planId, int actionId, int time, int rest) {
        this.actionId = actionId;
        this.time = time;
        this.rest = rest;
    }


    /**
     * Reads the three ints in the same order writeToParcel writes them; adding a field means
     * changing both places together.
     */
    protected SportsItem(Parcel in) {
        actionId = in.readInt();
        time = in.readInt();
        rest = in.readInt();
    }

    /**
     * SportsCourse uses this through createTypedArrayList to rebuild each item of its exercise
     * list.
     */
    public static final Creator<SportsItem> CREATOR = new Creator<SportsItem>() {
        @Override
        public SportsItem createFromParcel(Parcel in) {
            return new SportsItem(in);
        }

        @Override
        public SportsItem[] newArray(int size) {
            return new SportsItem[size];
        }
    };

    public int getActionId() {
        return this.actionId;
    }

    public int getRest() {
        return this.rest;
    }

    public int getTime() {
        return this.time;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns 0 because only ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionId);
        dest.writeInt(time);
        dest.writeInt(rest);
    }

    @Override
    public String toString() {
        return "SportsItem{" +
                "actionId=" + actionId +
                ", time=" + time +
                ", rest=" + rest +
                '}';
    }
}
