/*
 * Holds the stored user profile, which HealthDataModel and HealthUserModel look up through
 * FitnessUsers by a hash of the Android id. Height and weight are kept as text, each with a
 * separate int unit field. The full constructor sets all eleven columns in order.
 */
package booty.butt.workout.female.fitness.data.model;

import android.support.annotation.Keep;

/** Table FitnessUser (greenDAO entity; data/local/gen/FitnessUserDao maps it). */
@Keep
public class FitnessUser {
    private Long id;
    /**
     * Key for the lookup by Android id hash in both health models.
     */
    private String deviceId;
    private int age;
    private int gender;
    /**
     * Text, like weight, with its unit kept apart in heightUnit.
     */
    private String height;
    private int heightUnit;
    /**
     * Text, but HealthUserModel parses it with Float.parseFloat when saving a day weight, so it
     * must hold a number by then.
     */
    private String weight;
    private int weightUnit;
    private int level;
    private int growth;
    private int hour;

    public FitnessUser() {
    }

    /**
     * Argument order must match the column order, since the two unit ints and several other ints
     * sit side by side and swaps would not be caught.
     */
    public FitnessUser(Long id, String deviceId, int age, int gender, String height, int heightUnit, String weight, int weightUnit, int level, int growth, int hour) {
        this.id = id;
        this.deviceId = deviceId;
        this.age = age;
        this.gender = gender;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.level = level;
        this.growth = growth;
        this.hour = hour;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
