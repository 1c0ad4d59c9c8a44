/*
 * Test screen with no views, listeners or data of its own. Its click handler opens workout details
 * for the course returned by SportsCourses.getSportsCourse(0, 0), marked as a text-image start
 * with start type "go".
 */
package booty.butt.workout.female.fitness.test;

import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.ui.TextImageExtras;
import booty.butt.workout.female.fitness.ui.WorkoutDetailsLauncher;

public class ImageTestMainActivity extends BaseActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.image_text_activity;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
    }

    /**
     * Takes a View so it can act as a layout onClick handler; the view itself is unused.
     */
    public void onStarterClick(View view) {
        WorkoutDetailsLauncher.startWorkoutDetails(this,
                SportsCourses.getSportsCourse(0, 0),
                new TextImageExtras("go"));
    }
}
