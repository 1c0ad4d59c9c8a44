/*
 * Opens WorkoutDetailsActivity for a course. The course travels through the CourseActionHolder
 * singleton rather than the Intent, while start options go in as Intent extras through an
 * ExtrasSetter.
 */
package booty.butt.workout.female.fitness.ui;

import android.app.Activity;
import android.content.Intent;

import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.WorkoutDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;

public final class WorkoutDetailsLauncher extends ActivityNavigator {
    public static void startWorkoutDetails(Activity activity, SportsCourse course, ExtrasSetter extras) {
        // Set before navigating so the course is already in the holder when the new screen starts;
        // it replaces any course stored earlier.
        CourseActionHolder.getInstance().course = course;
        ActivityNavigator.navigateTo(activity, WorkoutDetailsActivity.class, extras);
    }

    public static void startWorkoutDetailsWithType(Activity activity, SportsCourse course, final String startType, final boolean isFirst) {
        // Unlike TextImageExtras, this setter leaves out the text-image flag and lets the caller
        // choose the first-run value.
        WorkoutDetailsLauncher.startWorkoutDetails(activity, course, new ExtrasSetter() {
            @Override
            public void putExtras(Intent intent) {
                intent.putExtra("EXTRA_IS_FIRST", isFirst);
                intent.putExtra("EXTRA_WORKOUT_DETAILS_START_TYPE", startType);
            }
        });
    }
}
