/*
 * Tests the training-record list, its calendar row, loading the next page, the hand-off to the
 * health page, and the train tab with its plan editor. Each test starts from the InitService seed
 * and a first-start time ten days back. Both Rx schedulers are trampoline, so database loads
 * finish inside the call that starts them. Records are inserted through finished, and list rows
 * are built and bound straight from the adapters through row, so assertions do not depend on which
 * rows are on screen.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.ui.main.MainActivity;
import booty.butt.workout.female.fitness.ui.main.PhysicalActivity;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.ui.workout.MakingTrainingPlansActivity;
import booty.butt.workout.female.fitness.ui.workout.TrainFragment;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import com.aigestudio.wheelpicker.WheelPicker;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Training records, the weekly plan and the train tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecordsTest {
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000, used to backdate records and the first-start
     * time.
     */
    private static final long DAY = 86400000L;
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        // Set before InitService runs, so its own Rx work also finishes synchronously.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // The calendar starts ten days back, at the app's first start.
        PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 10 * DAY);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts a finished record daysAgo whole days before now, with minutes converted to
     * milliseconds (10 minutes is 600000) and the given kcal, day and type. The final true marks
     * it finished.
     */
    private static void finished(long daysAgo, int type, int day, long minutes, int kcal) {
        CourseRecords.insertCourseRecord(new CourseRecord(null, new Date(System.currentTimeMillis() - daysAgo * DAY),
                0L, minutes * 60000L, kcal, day, type, "", true));
    }

    /** Creates and binds the adapter's row at position, as the list does. */
    private static View row(RecyclerView list, int position) {
        // The view holder is created and bound by calling the adapter directly, without attaching
        // it to the list. This lets any position be checked, including rows scrolled off screen or
        // rows of a nested list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Idling lets the screen's posted loads fill the list before it is returned. The list itself
     * has the id tv_recoding.
     */
    private RecyclerView openRecords() {
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        idle();
        return records.findViewById(R.id.tv_recoding);
    }

    /**
     * Inserts three records: two today (10 and 5 minutes, 50 and 30 kcal) and one three days ago
     * (7 minutes, 40 kcal).
     */
    @Test
    public void listsFinishedRecordsMarksTheirDaysAndShowsTotals() {
        finished(0, 0, 4, 10, 50);
        finished(0, 1, 2, 5, 30);
        finished(3, 2, 0, 7, 40);
        RecyclerView list = openRecords();
        // The summary row and the calendar row come first, followed by one row per record.
        assertEquals(2 + 3, list.getAdapter().getItemCount());

        View summary = row(list, 0);
        // The summary counts 2 distinct days, 10 + 5 + 7 = 22 minutes and 50 + 30 + 40 = 120 kcal.
        assertEquals("2", text(summary, R.id.tv_total_days));
        assertEquals("22", text(summary, R.id.tv_total));
        assertEquals("120", text(summary, R.id.tv_total_k_cal));

        // Row 1 is itself a RecyclerView of calendar cells, bound with its own adapter.
        RecyclerView calendar = (RecyclerView) row(list, 1);
        // Idling lets the calendar's own posted work run before its cells are bound.
        idle();
        assertEquals("", text(row(calendar, 10), R.id.tv_sun));
        assertEquals("", text(row(calendar, 7), R.id.tv_sun));
        assertTrue(text(row(calendar, 8), R.id.tv_sun).length() > 0);
        // A start in an earlier year still reaches back to its own day.
        PrefsHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 400 * DAY);
        // The calendar's length follows the first-start time. With a start 400 days back, on a day
        // when DAY_OF_WEEK is 4 (Wednesday), the count is 400 + 8 - 4 = 404.
        assertEquals(400 + 8 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK), calendar.getAdapter().getItemCount());

        View today = row(list, 2);
        // Row 2, the first record of today, carries its day's header with that day's totals: 50 +
        // 30 = 80 kcal and 10 + 5 = 15 minutes, shown as hours, minutes and seconds.
        assertEquals(View.VISIBLE, today.findViewById(R.id.fl_group).getVisibility());
        assertEquals("80Kcal", text(today, R.id.tv_course_total_k_cal));
        assertEquals("00:15:00", text(today, R.id.tv_course_total_time));
        // Row 3 is today's second record, and a header is shown only on the first record of a day.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.fl_group).getVisibility());
        // Row 4 is the record from three days back, which begins its own day and so has a header
        // with its 40 kcal.
        View earlier = row(list, 4);
        assertEquals(View.VISIBLE, earlier.findViewById(R.id.fl_group).getVisibility());
        assertEquals("40Kcal", text(earlier, R.id.tv_course_total_k_cal));
    }

    @Test
    public void withoutRecordsShowsTheEmptyState() {
        RecyclerView list = openRecords();
        // With no records the list still has the summary and calendar rows, plus a third row
        // showing the empty-state layout.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.common_no_data_layout).getVisibility());
    }

    @Test
    public void scrollingLoadsTheNextPageAndAddsItToItsDay() {
        // Twenty-one one-kcal records, all from today.
        for (int i = 0; i < 21; i++) finished(0, 0, i, 1, 1);
        RecyclerView list = openRecords();
        // The first load stops at 20 records, so the 21st is only fetched by scrolling.
        assertEquals(2 + 20, list.getAdapter().getItemCount());
        // Measuring and laying the list out at 480 × 800 gives it real bounds. Without them,
        // scrollBy could not reach the end and start loading the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(2 + 21, list.getAdapter().getItemCount());
        // The 21st record joins today's group, so the first header now sums 21 × 1 = 21 kcal, and
        // the last row, 22, has no header of its own.
        assertEquals("21Kcal", text(row(list, 2), R.id.tv_course_total_k_cal));
        assertEquals(View.GONE, row(list, 22).findViewById(R.id.fl_group).getVisibility());
    }

    /**
     * With GO_HEALTH_PAGE set, back does not simply close the screen: it starts PhysicalActivity
     * with the same COMPLETE_COURSE Range (end 28), then finishes.
     */
    @Test
    public void backFromACompletedCourseOpensTheHealthPage() {
        Range course = new Range();
        course.end = 28;
        Intent intent = new Intent(app, TrainRecordingActivity.class).putExtra("GO_HEALTH_PAGE", true)
                .putExtra("COMPLETE_COURSE", course);
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup().get();
        records.onBackPressed();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(PhysicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(28, ((Range) next.getSerializableExtra("COMPLETE_COURSE")).end);
        assertTrue(records.isFinishing());
    }

    @Test
    public void trainTabShowsThePlanAndSavesANewOne() {
        // The main screen's menu entry turns to the train page that hosts the train tab.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs MainActivity's posted start-up work before its bottom_layout is pressed.
        idle();
        host.findViewById(R.id.bottom_layout).performClick();
        idle();
        // The train tab is taken from the fragment container of the page that bottom_layout shows.
        TrainFragment tab = (TrainFragment) host.getSupportFragmentManager().findFragmentById(R.id.home_train_fragment);
        RecyclerView train = tab.getView().findViewById(R.id.rv_train_content);
        View plan = row(train, 1);
        // Row 1 is the weekly plan, and its summary ends with 0 done out of the plan's stored
        // number of days.
        assertTrue(text(plan, R.id.tv_training_summary).endsWith("0/" + weekPlan().getDays()));
        plan.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MakingTrainingPlansActivity.class.getName(), intent.getComponent().getClassName());

        // The editor is built from the intent that the plan row started.
        MakingTrainingPlansActivity plans = Robolectric.buildActivity(MakingTrainingPlansActivity.class, intent).setup().get();
        pick(plans, R.id.tv_week_days, 3);
        // Wheel position 3 reads "4 days", so position n means n + 1 days. This is also the 4 that
        // the saved plan holds.
        assertEquals("4 days", ((TextView) plans.findViewById(R.id.tv_week_days)).getText().toString());
        // Position 1 on the start-day wheel is saved as start day 1.
        pick(plans, R.id.tv_days, 1);
        // Saving writes the plan to the database and finishes the editor. weekPlan reads it back
        // afresh on each call.
        plans.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(4, weekPlan().getDays());
        assertEquals(1, weekPlan().getStartDay());
        assertTrue(plans.isFinishing());
    }

    /**
     * w360dp at xxhdpi (3 px per dp) gives a screen 1080 px wide, and 200/360 of 1080 is the 600
     * px asserted for the course image.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void trainTabShowsAFinishedCourseOnA1080PixelScreen() {
        finished(0, 0, 4, 10, 50);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        host.findViewById(R.id.bottom_layout).performClick();
        idle();
        TrainFragment tab = (TrainFragment) host.getSupportFragmentManager().findFragmentById(R.id.home_train_fragment);
        // Row 2 of the train content holds a nested list of the user's courses, which gets one
        // entry from the finished record.
        RecyclerView mine = row(tab.getView().findViewById(R.id.rv_train_content), 2).findViewById(R.id.rv_my_training);
        // The course image is cut to 600 x 300 px, 200/360 of the screen's width.
        View course = row(mine, 0);
        ImageView image = course.findViewById(R.id.fiv_course);
        assertEquals(600, image.getLayoutParams().width);
        // A drawable must be set, so the cut image was actually produced.
        assertNotNull(image.getDrawable());
    }

    private static WeekPlan weekPlan() {
        // The plan is keyed by the hashed ANDROID_ID, as the user is in the other tests.
        return WeekPlans.getWeekPlanByDeviceId(DeviceUtil.getAndroidIdHash(RuntimeEnvironment.getApplication()));
    }

    /** Opens the picker behind field, turns its wheel to position and confirms. */
    private static void pick(MakingTrainingPlansActivity plans, int field, int position) {
        // Each field opens its own wheel dialog. It is taken as fragment 0, on the assumption that
        // the editor shows no other fragment.
        plans.findViewById(field).performClick();
        idle();
        View dialog = plans.getSupportFragmentManager().getFragments().get(0).getView();
        ((WheelPicker) dialog.findViewById(R.id.wheel_pick)).setSelectedItemPosition(position);
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
    }
}
