/*
 * Describes one workout course as a mutable bean: an id, a difficulty, an image path, a name,
 * calories, a list of SportsItem exercises, a time and a type. Android can pass it between
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair that must
 * handle the nine fields in the same order, and CREATOR is what Android uses to rebuild instances.
 * The exercise list travels through SportsItem's own Parcelable code.
 */
package booty.butt.workout.female.fitness.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SportsCourse implements Parcelable {

    /**
     * Type codes stored in courseType start at 0; nothing here checks that a stored value is one
     * of them.
     */
    public static final int TYPE_BUTT = 0;
    public static final int TYPE_ABS = 1;
    public static final int TYPE_LEGS = 2;

    /**
     * Difficulty codes run from 1 to 3 with no 0 value, and the setter does not check them.
     */
    public static final int DIFFICULTY_1 = 1;
    public static final int DIFFICULTY_2 = 2;
    public static final int DIFFICULTY_3 = 3;


    /**
     * Boxed so it can be null; writeValue and readValue carry that null through a Parcel, which
     * writeLong could not.
     */
    private Long id;
    private int courseId;
    private int difficulty;
    private String imagePath;
    private String name;
    private int calories;
    /**
     * Held by reference: the constructor and setter store the caller's list and the getter returns
     * it, so changes on either side show here.
     */
    private List<SportsItem> exercise;
    private long courseTime;

    private int courseType;

    public SportsCourse() {
    }

    public SportsCourse(Long id, int courseId, int difficulty, String imagePath, String name, int calories, List<SportsItem> exercise, long courseTime, int courseType) {
        this.id = id;
        this.courseId = courseId;
        this.difficulty = difficulty;
        this.imagePath = imagePath;
        this.name = name;
        this.calories = calories;
        this.exercise = exercise;
        this.courseTime = courseTime;
        this.courseType = courseType;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; swapping two reads of the
     * same type would silently mix values instead of failing.
     */
    protected SportsCourse(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        courseId = in.readInt();
        difficulty = in.readInt();
        imagePath = in.readString();
        name = in.readString();
        calories = in.readInt();
        // Each element is built through SportsItem.CREATOR, matching writeTypedList in
        // writeToParcel.
        exercise = in.createTypedArrayList(SportsItem.CREATOR);
        courseTime = in.readLong();
        courseType = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild courses, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<SportsCourse> CREATOR = new Creator<SportsCourse>() {
        @Override
        public SportsCourse createFromParcel(Parcel in) {
            return new SportsCourse(in);
        }

        @Override
        public SportsCourse[] newArray(int size) {
            return new SportsCourse[size];
        }
    };

    public int getCalories() {
        return this.calories;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public long getCourseTime() {
        return this.courseTime;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public List<SportsItem> getExercise() {
        return this.exercise;
    }

    public Long getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getName() {
        return this.name;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later field is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.courseId);
        dest.writeInt(this.difficulty);
        dest.writeString(this.imagePath);
        dest.writeString(this.name);
        dest.writeInt(this.calories);
        dest.writeTypedList(this.exercise);
        dest.writeLong(this.courseTime);
        dest.writeInt(this.courseType);
    }

    @Override
    public String toString() {
        return "SportsCourse{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", difficulty=" + difficulty +
                ", imagePath='" + imagePath + '\'' +
                ", name='" + name + '\'' +
                ", calories=" + calories +
                ", exercise=" + exercise +
                ", courseTime=" + courseTime +
                ", courseType=" + courseType +
                '}';
    }
}
