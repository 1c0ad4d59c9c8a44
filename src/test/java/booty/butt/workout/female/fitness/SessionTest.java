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
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutPauseFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutReadyFragment;
import booty.butt.workout.female.fitness.ui.workout.fragment.WorkoutRestFragment;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.widget.WorkoutBackWindow;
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
        WorkoutState.getInstance().reset(); // a process-wide singleton, left over from the previous test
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
        tick(30);
        assertEquals("30\"/30\"", text(R.id.txt_workout_progress));
        tick(2); // time up -> rest
        assertEquals(4, state.step);
        tick(11);
        assertTrue(top() instanceof WorkoutRestFragment);
        tick(1); // rest over -> next action's pre-count
        assertEquals("Squats", text(R.id.txt_action_title));
        assertEquals("2/5", text(R.id.txt_action_count));
        tick(11);
        assertEquals(3, state.step);
        for (int i = 0; i < 600 && state.step != 6; i++) {
            tick(1);
        }
        assertEquals("Butt Workout", text(R.id.complete_type_tet));
        assertEquals("Week 1 Day 1", text(R.id.complete_day_tet));
        CourseRecord record = CourseRecords.getAllCourseRecords().get(0);
        assertTrue(record.getIsFinish());
        assertTrue(record.getTime() > 0);
        assertTrue(record.getCalories() > 0);
        assertEquals(1, PrefsHelper.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0));
    }

    @Test
    public void pauseShowsPauseStepAndResumesTheSameSecond() {
        WorkoutState state = WorkoutState.getInstance();
        tick(21); // pre-count, then 10 s of the timed action
        top().getView().findViewById(R.id.layout_pause).performClick();
        idle();
        assertTrue(top() instanceof WorkoutPauseFragment);
        assertEquals(5, state.step);
        tick(5); // nothing runs while paused
        assertEquals(10, state.elapsedSeconds);
        top().getView().findViewById(R.id.pause_resume).performClick();
        idle();
        assertTrue(top() instanceof WorkoutReadyFragment);
        assertEquals(2, state.step);
        assertEquals(1, state.actionIndex);
        assertEquals(10, state.elapsedSeconds);
        tick(1);
        assertEquals(11, state.elapsedSeconds);
    }

    @Test
    public void backOnReadyShowsBackWindowAndQuitSavesTheRecordUnfinished() {
        tick(16);
        main.get().onBackPressed();
        idle();
        WorkoutBackWindow window = (WorkoutBackWindow) main.get().getSupportFragmentManager()
                .findFragmentByTag("BaseDialogFragment");
        window.getView().findViewById(R.id.tv_below_btn).performClick();
        idle();
        CourseRecord record = CourseRecords.getAllCourseRecords().get(0);
        assertFalse(record.getIsFinish());
        assertEquals(16000L, record.getTime());
        assertTrue(main.get().isFinishing());
    }
}
