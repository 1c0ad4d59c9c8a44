/*
 * Handles a tap on a course row by storing the chosen course in the shared CourseActionHolder and
 * opening WorkoutDetailsActivity from the owning TrainFragment. The course is stored before the
 * launch so it is already set when the new screen starts. On Lollipop and later, the row's image,
 * time and title views go along as shared elements so they can animate into the new screen. Older
 * versions get a plain launch.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutTrainingAdapter;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;

final class CourseClickListener implements WorkoutTrainingAdapter.OnCourseClickListener {

    /**
     * This fragment supplies the activity used as the launch context, and it starts the details
     * screen.
     */
    private final TrainFragment fragment;

    CourseClickListener(TrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCourseClick(View itemView, SportsCourse course) {
        // remember the selected course for the details page
        CourseActionHolder.getInstance().course = course;
        Intent intent = new Intent(fragment.getActivity(), WorkoutDetailsActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // shared element transition
            View image = itemView.findViewById(R.id.fiv_course);
            View time = itemView.findViewById(R.id.tv_training_time);
            View title = itemView.findViewById(R.id.tv_course_name);
            // Each pair reuses the name already set on its view. ActivityOptions uses that name to
            // match the view with one in the started activity.
            String imageTransition = image.getTransitionName();
            String timeTransition = time.getTransitionName();
            String titleTransition = title.getTransitionName();
            Pair<View, String> imagePair = new Pair<>(image, imageTransition);
            Pair<View, String> timePair = new Pair<>(time, timeTransition);
            Pair<View, String> titlePair = new Pair<>(title, titleTransition);
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(fragment.getActivity(), imagePair, timePair, titlePair);
            fragment.startActivity(intent, options.toBundle());
        } else {
            // Scene transitions need API 21, so here the activity opens with the default
            // animation.
            fragment.startActivity(intent);
        }
    }
}
