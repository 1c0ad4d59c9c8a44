package booty.butt.workout.female.fitness.ui.workout.summary;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.data.model.CourseRecord;

import java.util.Date;

public final class WorkoutDayInfo {

    public Date date;
    public long durationMs;
    public int calories;
    public String dateText;
    public boolean firstOfDay;
    public CourseRecord courseRecord;

    /**
     * Compares the date text only, so all entries of one day are equal. Two null texts are also
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WorkoutDayInfo)) {
            return false;
        } else {
            WorkoutDayInfo bean = (WorkoutDayInfo) o;
            return TextUtils.equals(bean.dateText, dateText);
        }
    }
}
