package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.service.MusicService;
import booty.butt.workout.female.fitness.ui.workout.WorkoutDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The workout session: ready/pre-count, timed and counted actions, rest, pause, back window, completion. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final TestScheduler clock = new TestScheduler();
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private ActivityController<WorkoutMainActivity> main;

    @Before
    public void startDay1FromDetails() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The music service's binder, without its MediaPlayers (not created here).
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).get().binder);
        // Butt course, day 1: a 30 s timed action, then four counted ones, each followed by a rest.
        CourseActionHolder.getInstance().course = SportsCourses.getSportsCourse(0, 0);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class).setup().get();
        details.findViewById(R.id.button_start).performClick();
        main = Robolectric.buildActivity(WorkoutMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    private Fragment top() {
        List<Fragment> fragments = main.get().getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private String text(int id) {
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void runsTheDayThroughRestsToCompletion() {
        WorkoutState state = WorkoutState.getInstance();
        assertEquals("Jumping Jacks", text(R.id.txt_action_title));
        assertEquals("1/5", text(R.id.txt_action_count));
        tick(11); // pre-count 10 .. 0
        assertEquals(2, state.step);
        tick(29);
        assertEquals("30\"/30\"", text(R.id.txt_workout_progress));
        tick(2); // time up -> rest
        assertEquals(4, state.step);
        tick(11);
        tick(1); // rest over -> next action's pre-count
        assertEquals(3, state.step);
        assertEquals("Squats", text(R.id.txt_action_title));
        assertEquals("2/5", text(R.id.txt_action_count));
        for (int i = 0; i < 600 && state.step != 6; i++) {
            tick(1);
        }
        assertEquals("Butt", text(R.id.complete_type_tet));
        assertEquals("Week 1 Day 1", text(R.id.complete_day_tet));
        CourseRecord record = CourseRecords.getAllCourseRecords().get(0);
        assertTrue(record.getIsFinish());
        assertTrue(record.getTime() > 0);
        assertTrue(record.getCalories() > 0);
        assertEquals(1, PrefsHelper.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0));
    }
}
