/*
 * Tests the workout details screen and the action details screen reached from it. A bare host
 * activity calls WorkoutDetailsLauncher, and the intent it fires builds the details screen. That
 * screen lists one row per exercise of the course. Its start button saves an unfinished
 * CourseRecord and hands off to WorkoutMainActivity. A tap on a row opens ActionDetailsActivity at
 * that 0-based position, whose next button steps through the list, and back asks for confirmation
 * before leaving. Each test builds its own activities and shares no fields with the others.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.WorkoutDetailsLauncher;
import booty.butt.workout.female.fitness.ui.workout.ActionDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutDetailsActivity;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkoutDetailsTest {

    /** Opens course 1 day 3 the way the home screen does, through WorkoutDetailsLauncher. */
    private WorkoutDetailsActivity openDetails(SportsCourse course) {
        // A plain activity serves only as the host whose started intent is captured.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WorkoutDetailsLauncher.startWorkoutDetailsWithType(home, course, "go", false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // visible() attaches the window so the recycler and other views can be drawn and touched.
        return Robolectric.buildActivity(WorkoutDetailsActivity.class, intent).setup().visible().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDaysActionsAndStartSavesTheRecord() {
        // Course 2 of type 1, shown as "Week 1 Day 3" and saved with courseId 2 and courseType 1.
        SportsCourse course = SportsCourses.getSportsCourse(2, 1);
        WorkoutDetailsActivity details = openDetails(course);
        assertEquals("Week 1 Day 3", text(details, R.id.training_program_title));

        RecyclerView list = details.findViewById(R.id.recycler_action);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(course.getExercise().size(), adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound by hand for every position, all as view type 0, because
            // without a layout pass the recycler has made none.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(SportsActions.getActionName(course.getExercise().get(i).getActionId()),
                    ((TextView) row.itemView.findViewById(R.id.tv_action_title)).getText().toString());
        }

        details.findViewById(R.id.button_start).performClick();
        // Lets the record write and the activity start run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<CourseRecord> records = CourseRecords.getAllCourseRecords();
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getCourseId());
        assertEquals(1, records.get(0).getCourseType());
        assertFalse(records.get(0).getIsFinish());
        assertEquals(WorkoutMainActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The details screen finishes itself once the session is launched.
        assertTrue(details.isFinishing());
    }

    @Test
    public void tappingTheSecondActionShowsItAndNextMovesOn() {
        SportsCourse course = SportsCourses.getSportsCourse(2, 1);
        WorkoutDetailsActivity details = openDetails(course);
        RecyclerView list = details.findViewById(R.id.recycler_action);
        // A fixed 480×1600 measure and layout makes the recycler create and place rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // 10 px inside the second row's top-left corner, in the list's coordinates.
        float x = second.getLeft() + 10, y = second.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap the list's item touch handling
        // sees as a click on row 1.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(details).getNextStartedActivity();
        // The position is 0-based: 1 is the second action.
        assertEquals(1, intent.getIntExtra("EXTRA_ACTION_DETAILS_POSITION", -1));
        ActionDetailsActivity action = Robolectric.buildActivity(ActionDetailsActivity.class, intent).setup().get();
        int total = course.getExercise().size();
        assertEquals(SportsActions.getActionName(course.getExercise().get(1).getActionId()), text(action, R.id.txt_action_title));
        // Every newline in the stored description is shown as a newline followed by a carriage
        // return.
        assertEquals(SportsActions.getActionDescription(course.getExercise().get(1).getActionId()).replace("\n", "\n\r"),
                text(action, R.id.txt_action_desc));
        // The counter is 1-based: position 1 shows "2/total".
        assertEquals("2/" + total, text(action, R.id.txt_action_count));

        action.findViewById(R.id.btn_action_switch_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SportsActions.getActionName(course.getExercise().get(2).getActionId()), text(action, R.id.txt_action_title));
        // Next moves from position 1 to 2, shown as 3/total.
        assertEquals("3/" + total, text(action, R.id.txt_action_count));
    }

    @Test
    public void nextStopsAtTheLastActionOfAOneActionList() {
        CourseActionHolder.getInstance().replaceActions(
                new java.util.ArrayList<>(SportsActions.getSportsActionDao().loadAll().subList(0, 1)));
        ActionDetailsActivity action = Robolectric.buildActivity(ActionDetailsActivity.class).setup().get();
        action.findViewById(R.id.btn_action_switch_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With one action, next leaves the counter at 1/1.
        assertEquals("1/1", text(action, R.id.txt_action_count));
    }

    @Test
    public void detailsWithoutACourseCloseAndBackAsksBeforeLeaving() {
        CourseActionHolder.getInstance().course = null;
        // With no course in the holder, the details screen finishes during setup.
        assertTrue(Robolectric.buildActivity(WorkoutDetailsActivity.class).setup().get().isFinishing());

        WorkoutDetailsActivity details = openDetails(SportsCourses.getSportsCourse(0, 0));
        details.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back does not finish at once; it shows a window first.
        assertFalse(details.isFinishing());
        // The back window is the only fragment on the screen.
        View window = details.getSupportFragmentManager().getFragments().get(0).getView();
        window.findViewById(R.id.tv_below_btn).performClick();
        assertTrue(details.isFinishing());
        // Leaving from the window stores a positive CLOSE_APP_TIME preference.
        assertTrue(booty.butt.workout.female.fitness.util.PrefsHelper.getInstance().getLong("CLOSE_APP_TIME", 0L) > 0);
    }
}
