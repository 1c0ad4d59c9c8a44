/*
 * Holds one stored exercise: an action id, a name, an image path, a unit, and four int timing
 * settings. toString prints every column except the row id.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

/** Table SportsAction (greenDAO entity; data/local/gen/SportsActionDao maps it). */
@Keep
public class SportsAction {
    /**
     * Row key; actionId below is a separate int column set by the caller.
     */
    private Long id;
    private int actionId;
    private String name;
    private String imagePath;
    /**
     * Text, kept beside the four int settings below.
     */
    private String unit;
    private int time;
    private int rest;
    private int duration;
    private int speed;

    public SportsAction() {
    }

    public SportsAction(Long id, int actionId, String name, String imagePath, String unit, int time, int rest, int duration, int speed) {
        this.id = id;
        this.actionId = actionId;
        this.name = name;
        this.imagePath = imagePath;
        this.unit = unit;
        this.time = time;
        this.rest = rest;
        this.duration = duration;
        this.speed = speed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // Leaves out id, so two rows with the same columns print the same.
        return "SportsAction{actionId=" + actionId + ", name=" + name + ", imagePath=" + imagePath + ", unit=" + unit
                + ", time=" + time + ", rest=" + rest + ", duration=" + duration + ", speed=" + speed + '}';
    }
}
