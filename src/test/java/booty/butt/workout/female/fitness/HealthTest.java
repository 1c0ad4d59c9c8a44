/*
 * Drives the health screens end to end in Robolectric: PhysicalActivity with its BMI gauge, weight
 * chart and extremes, the AddWeightDiaLog for a day's weight, BIMActivity for height and weight in
 * either unit system, the back path after a finished course, and the app tiles. Each test first
 * runs the InitService the application started, which creates the default user. It then seeds
 * three days of weights and a 165 cm, 59 kg user through showHealth. Checks read the database
 * through DayWeights and FitnessUsers and the screen through view ids, idling the main looper
 * after every click so posted work finishes first.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.DayWeights;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.ui.health.BIMActivity;
import booty.butt.workout.female.fitness.ui.health.widget.AddWeightDiaLog;
import booty.butt.workout.female.fitness.ui.health.widget.CalendarAdapter;
import booty.butt.workout.female.fitness.ui.health.widget.GradientProgress;
import booty.butt.workout.female.fitness.ui.health.widget.chart.LineChart;
import booty.butt.workout.female.fitness.ui.main.MainActivity;
import booty.butt.workout.female.fitness.ui.main.PhysicalActivity;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.TimeUtil;

import com.squareup.otto.Subscribe;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Health: weight chart, add weight, body data (BMI). */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    /**
     * The application Robolectric created for this test; it supplies the database session, the
     * strings and the device id used to find the user.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private PhysicalActivity physical;

    @Before
    public void seed() {
        // Work scheduled on Schedulers.io() runs at once on the calling thread, so database reads
        // and writes are done when the next line runs; reset() restores the default after each
        // test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The start-up work the app started: the default user.
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, which is where click handlers and
        // results from Rx land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static Date day(int daysAgo) {
        // Returns the day daysAgo days before now (86400000 ms is one day) as the millis TimeUtil
        // parses back from its own formatted date. Inserted rows are therefore keyed the same way
        // the app's date text is.
        return new Date(TimeUtil.parseDateToMillis(TimeUtil.formatDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L))));
    }

    private FitnessUser user() {
        // The seeded user is found by the hashed Android id, the key it is stored under.
        return FitnessUsers.getFitnessUserByDeviceId(DeviceUtil.getAndroidIdHash(app));
    }

    /** Weights 60, 58.5, 59 (today) kg; the user 165 cm, 59 kg; the health screen shown. */
    private void showHealth(Intent intent) {
        // Rows go in oldest first: 60 kg two days ago, 58.5 yesterday and 59 today. Index 2 of
        // getAllDayWeights is therefore today's row in the checks below.
        float[] kg = {60f, 58.5f, 59f};
        for (int i = 0; i < 3; i++) {
            DayWeight w = new DayWeight();
            w.setWeight(kg[i]);
            w.setDate(day(2 - i));
            w.setDateTime(day(2 - i).getTime());
            DayWeights.insertDayWeight(w);
        }
        FitnessUser user = user();
        user.setHeight("165");
        user.setWeight("59");
        FitnessUsers.saveFitnessUser(user);
        // The activity is built only after the data is saved, so its first load sees the three
        // weights and the user's 165 cm and 59 kg; intent may be null for a plain start.
        physical = Robolectric.buildActivity(PhysicalActivity.class, intent).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) physical.findViewById(id)).getText().toString();
    }

    private LineChart chart() {
        return physical.findViewById(R.id.line_chart);
    }

    private AddWeightDiaLog openAddWeight() {
        click(physical.findViewById(R.id.iv_add));
        List<Fragment> shown = physical.getSupportFragmentManager().getFragments();
        // The dialog just shown is taken as the last fragment the support manager holds.
        return (AddWeightDiaLog) shown.get(shown.size() - 1);
    }

    /**
     * Types the weight and presses OK, letting the save and any toast finish before returning.
     */
    private static void ok(AddWeightDiaLog dialog, String weight) {
        ((EditText) dialog.getView().findViewById(R.id.et_weight)).setText(weight);
        click(dialog.getView().findViewById(R.id.tv_ok));
    }

    @Test
    public void sideMenuOpensTheHealthScreenWithBmiRangeAndAllWeightsInTheChart() {
        // Opens the screen through the side-menu entry of MainActivity, so the intent MainActivity
        // started builds PhysicalActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_physical_date));
        showHealth(shadowOf(main).getNextStartedActivity());
        // 59 / 2.7225 = 21.67, so the expected 21.7 within 0.001 means the gauge holds the BMI
        // rounded to one decimal.
        GradientProgress bmi = physical.findViewById(R.id.progress);
        assertEquals(21.7f, bmi.getProgress(), 0.001f); // 59 / 1.65²
        assertEquals(app.getString(R.string.healthy), bmi.getDes());
        assertEquals("59.0", text(R.id.tv_weight));
        assertEquals("165.0", text(R.id.tv_height));
        // 18.5 × 2.7225 = 50.37 and 24 × 2.7225 = 65.34, so the range is the weights at 1.65 m
        // between BMI 18.5 and 24, each shown to two decimals.
        assertEquals("50.37kg-65.34kg", text(R.id.tv_health_range));
        // Data set 1 of the chart holds one entry per stored weight.
        assertEquals(3, chart().getData().getDataSetByIndex(1).getEntryCount());
        // tv_hightest shows the smallest of 60, 58.5 and 59, and tv_heavies the largest.
        assertEquals("58.5", text(R.id.tv_hightest));
        assertEquals("60.0", text(R.id.tv_heavies));
        assertEquals("59.0", text(R.id.tv_current_weight));
        // Drawing asks the date formatter only for x positions that have dates.
        chart().layout(0, 0, 720, 400);
        // Drawing at 720 × 400 must complete without throwing; nothing else is asserted about it.
        chart().draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void addingTodaysWeightUpdatesTheRowTheUserAndTheChart() {
        showHealth(null);
        // Today already holds 59 kg, so saving 57 replaces that row. The count stays 3, index 2
        // becomes 57, the user's weight follows, and 57 becomes the new smallest value shown.
        ok(openAddWeight(), "57");
        List<DayWeight> rows = DayWeights.getAllDayWeights();
        assertEquals(3, rows.size());
        assertEquals(57f, rows.get(2).getWeight(), 0f);
        assertEquals("57.0", user().getWeight());
        assertEquals(3, chart().getData().getDataSetByIndex(1).getEntryCount());
        assertEquals("57.0", text(R.id.tv_hightest));
        assertEquals("57.0", text(R.id.tv_current_weight));
        assertEquals("57.0", text(R.id.tv_weight));
        // The unit chosen for today's weight is stored with the user.
        AddWeightDiaLog dialog = openAddWeight();
        // Choosing rb_lb before saving 130 is expected to leave weightUnit 1 on the stored user.
        click(dialog.getView().findViewById(R.id.rb_lb));
        ok(dialog, "130");
        app.getDaoSession().fitnessUserDao.detachAll(); // read back from the database
        assertEquals(1, user().getWeightUnit());
    }

    @Test
    public void addWeightRefusesEmptyAndOutOfRangeWeightsAndFutureDays() {
        showHealth(null);
        AddWeightDiaLog dialog = openAddWeight();
        // OK with an empty field shows please_input_weight and saves nothing.
        click(dialog.getView().findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.please_input_weight), ShadowToast.getTextOfLatestToast());
        // A weight of 10 is refused with heath_data_data_error, and today's 59 kg is left as it
        // was.
        ok(dialog, "10");
        assertEquals(app.getString(R.string.heath_data_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals(59f, DayWeights.getAllDayWeights().get(2).getWeight(), 0f);
        // Tomorrow cannot be picked: the weight goes to today.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        RecyclerView week = dialog.getView().findViewById(R.id.rv_week);
        ((CalendarAdapter) week.getAdapter()).setSelectedDate(tomorrow);
        // Even with tomorrow forced into the week adapter, no fourth row appears: 61 lands on
        // today's row at index 2.
        ok(dialog, "61");
        assertEquals(3, DayWeights.getAllDayWeights().size());
        assertEquals(61f, DayWeights.getAllDayWeights().get(2).getWeight(), 0f);
    }

    @Test
    public void bodyDataInFeetInchesAndPoundsIsSavedInCmAndKg() {
        showHealth(null);
        // tv_bim starts BIMActivity, which is then built from the exact intent PhysicalActivity
        // started.
        click(physical.findViewById(R.id.tv_bim));
        Intent next = shadowOf(physical).getNextStartedActivity();
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class, next).setup().get();
        click(bim.findViewById(R.id.rb_male));
        click(bim.findViewById(R.id.rb_in));
        ((EditText) bim.findViewById(R.id.et_in_height_fit)).setText("5");
        ((EditText) bim.findViewById(R.id.et_in_height_in)).setText("5");
        click(bim.findViewById(R.id.rb_lb));
        ((EditText) bim.findViewById(R.id.et_weight)).setText("130");
        // 5 ft 5 in is 65 in, and 65 × 2.54 = 165.1 cm; 130 lb × 0.4536 ≈ 58.97 kg. Both values
        // are stored as metric text, with unit 1 kept for height and for weight.
        click(bim.findViewById(R.id.iv_save));
        // Saving finishes BIMActivity and also writes the converted weight into today's row at
        // index 2.
        assertTrue(bim.isFinishing());
        FitnessUser user = user();
        assertEquals(1, user.getGender());
        assertEquals("165.1", user.getHeight()); // 65 in
        assertEquals("58.97", user.getWeight()); // 130 lb
        assertEquals(1, user.getHeightUnit());
        assertEquals(1, user.getWeightUnit());
        assertEquals(58.97f, DayWeights.getAllDayWeights().get(2).getWeight(), 0f);
        // The health screen follows: feet and inches, pounds.
        assertEquals("5", text(R.id.tv_height));
        // Back on the health screen, 165.1 cm shows as 5 ft and 5.0 in, and the weight keeps its
        // metric 58.97 beside the pound label.
        assertEquals("5.0", text(R.id.tv_height_child));
        assertEquals(app.getString(R.string.common_lb), text(R.id.tv_weight_unit));
        assertEquals("58.97", text(R.id.tv_current_weight));
    }

    @Test
    public void aLoneDecimalPointCountsAsEmptyWhenUnitsChangeOrBodyDataIsSaved() {
        showHealth(null);
        AddWeightDiaLog dialog = openAddWeight();
        EditText dialogWeight = dialog.getView().findViewById(R.id.et_weight);
        // A lone "." counts as no number, so changing the unit clears the field instead of
        // converting it.
        dialogWeight.setText(".");
        click(dialog.getView().findViewById(R.id.rb_lb));
        assertEquals("", dialogWeight.getText().toString());
        // Cancel closes the dialog without saving anything.
        click(dialog.getView().findViewById(R.id.tv_cancel));

        click(physical.findViewById(R.id.tv_bim));
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class, shadowOf(physical).getNextStartedActivity()).setup().get();
        EditText weight = bim.findViewById(R.id.et_weight);
        EditText cm = bim.findViewById(R.id.et_cm_height);
        EditText inches = bim.findViewById(R.id.et_in_height_in);
        weight.setText(".");
        // Saving with only "." as the weight keeps BIMActivity open.
        click(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
        click(bim.findViewById(R.id.rb_lb));
        assertEquals("", weight.getText().toString());
        // A cm field holding "." converts to an empty inches field, while an inches field holding
        // "." converts back to 0.0 cm.
        cm.setText(".");
        click(bim.findViewById(R.id.rb_in));
        assertEquals("", inches.getText().toString());
        inches.setText(".");
        click(bim.findViewById(R.id.rb_cm));
        assertEquals("0.0", cm.getText().toString());
    }

    @Test
    public void aHeightJustUnderWholeFeetShowsTheNextFootAndCanBeSaved() {
        showHealth(null);
        FitnessUser user = user();
        user.setHeight("182.8"); // 71.97 in
        // Height unit 1 makes the health screen show feet and inches.
        user.setHeightUnit(1);
        FitnessUsers.saveFitnessUser(user);
        physical = Robolectric.buildActivity(PhysicalActivity.class).setup().get();
        idle();
        // 71.97 in is 5 ft 11.97 in; the asserts expect the rounded inches to carry into feet,
        // showing 6 ft and 0.0 in rather than 5 ft 12.0 in.
        assertEquals("6", text(R.id.tv_height));
        assertEquals("0.0", text(R.id.tv_height_child));
        click(physical.findViewById(R.id.tv_bim));
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class, shadowOf(physical).getNextStartedActivity()).setup().get();
        assertEquals("6", ((EditText) bim.findViewById(R.id.et_in_height_fit)).getText().toString());
        assertEquals("0.0", ((EditText) bim.findViewById(R.id.et_in_height_in)).getText().toString());
        // The carried values must also pass BIMActivity's own checks, so saving finishes it.
        click(bim.findViewById(R.id.iv_save));
        assertTrue(bim.isFinishing());
    }

    @Test
    public void bodyDataRefusesAHeightOutOfRange() {
        showHealth(null);
        // Built with no intent: a height of 30 cm is refused with an error under the height field,
        // and the activity stays open.
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class).setup().get();
        ((EditText) bim.findViewById(R.id.et_cm_height)).setText("30");
        click(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
        assertEquals(app.getString(R.string.heath_data_data_error),
                ((TextView) bim.findViewById(R.id.tv_height_error)).getText().toString());
    }

    /**
     * Public subscriber that records both event types in arrival order, so the test can check that
     * the rating prompt comes before the range.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onText(String text) {
            got.add(text);
        }

        @Subscribe
        public void onRange(Range range) {
            got.add(range);
        }
    }

    @Test
    public void backFromACompletedCourseAsksForRatingAndHandsTheRangeOn() {
        Range range = new Range();
        range.start = 1;
        range.end = 7;
        // The COMPLETE_COURSE extra carries a Range from 1 to 7 into PhysicalActivity.
        showHealth(new Intent(app, PhysicalActivity.class).putExtra("COMPLETE_COURSE", range));
        Events events = new Events();
        // Registered after the screen is built, so only the events the back press sends are
        // recorded.
        EventBus.register(events);
        // Back is expected to post "SHOW_RATE", then the same range, and to finish the activity.
        physical.onBackPressed();
        assertEquals("SHOW_RATE", events.got.get(0));
        assertEquals(7, ((Range) events.got.get(1)).end);
        assertTrue(physical.isFinishing());
    }

    @Test
    public void appTilesOpenAnInstalledAppElseTheStore() {
        // The package named by app_id_f1 gets a launcher activity so the first tile finds it
        // installed; an activity under com.android.vending is registered as well.
        String installed = app.getString(R.string.app_id_f1);
        ComponentName main = new ComponentName(installed, installed + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.vending", "Store"));
        showHealth(null);
        RecyclerView tiles = physical.findViewById(R.id.app_list_recycler);
        // Measuring and laying out the list makes it bind its rows; before layout,
        // findViewHolderForAdapterPosition finds none.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 300);
        View row = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(app.getString(R.string.common_open), ((TextView) row.findViewById(R.id.left_right_tv)).getText().toString());
        assertEquals(app.getString(R.string.common_install), ((TextView) row.findViewById(R.id.center_right_tv)).getText().toString());
        // The left half launches the installed app's main activity. The center half, whose app is
        // absent, starts an intent whose data is the click_url_f3 string.
        click(row.findViewById(R.id.left_layout));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        click(row.findViewById(R.id.center_layout));
        assertEquals(app.getString(R.string.click_url_f3), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
