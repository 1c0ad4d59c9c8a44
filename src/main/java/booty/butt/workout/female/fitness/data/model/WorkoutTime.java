/*
 * Wraps one int hour. Two instances are equal exactly when their hours match, and the hash is the
 * hour itself, so sets and maps treat same-hour values as one key.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

@Keep
public class WorkoutTime {

    private int hour;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WorkoutTime) {
            WorkoutTime workoutTime = (WorkoutTime) obj;
            return hour == workoutTime.getHour();
        }
        return false;
    }

    public int getHour() {
        return this.hour;
    }

    @Override
    public int hashCode() {
        return hour;
    }

    /**
     * Returns this for chaining; changing the hour of an instance already in a hash set leaves it
     * filed under its old hash.
     */
    public WorkoutTime setHour(int hour) {
        this.hour = hour;
        return this;
    }

    @Override
    public String toString() {
        return "WorkoutTime{" +
                "hour=" + hour +
                '}';
    }
}
