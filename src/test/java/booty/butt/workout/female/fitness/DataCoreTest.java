/*
 * Checks the data layer under Robolectric with no screen involved: a version-1 user database
 * upgraded in place, the bundled course data expanded into per-day actions, record and weight rows
 * that are inserted and then saved again, and event delivery through EventBus. Each test builds
 * its own state through the static DAO helpers and the application's database. Each asserts
 * straight after every call, so each call shown is expected to have finished its work before it
 * returns.
 */
package booty.butt.workout.female.fitness;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.DayWeights;
import booty.butt.workout.female.fitness.data.dao.FitnessDbUpgradeHelper;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.local.gen.DaoMaster;
import booty.butt.workout.female.fitness.data.local.gen.DaoSession;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.DayWeight;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.callbacks.CourseWorkoutCallback;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric starts the FitnessApplication, whose context gives the database path used in the
 * upgrade test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataCoreTest {

    @Test
    public void upgradesUserDatabaseFromVersion1() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // Builds the old schema by hand in a separate file, v1.db, so the upgrade starts from
        // exactly the v1 columns, including HOUR and without any later column.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v1.db"), null);
        old.execSQL("CREATE TABLE \"FITNESS_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DEVICE_ID\" TEXT ,"
                + "\"GENDER\" INTEGER NOT NULL ,\"HEIGHT\" TEXT ,\"HEIGHT_UNIT\" INTEGER NOT NULL ,\"WEIGHT\" TEXT ,"
                + "\"WEIGHT_UNIT\" INTEGER NOT NULL ,\"LEVEL\" INTEGER NOT NULL ,\"GROWTH\" INTEGER NOT NULL ,"
                + "\"HOUR\" INTEGER NOT NULL)");
        // Only DEVICE_ID and the NOT NULL columns are given, so HEIGHT and WEIGHT stay null in the
        // old row.
        old.execSQL("INSERT INTO FITNESS_USER (DEVICE_ID, GENDER, HEIGHT_UNIT, WEIGHT_UNIT, LEVEL, GROWTH, HOUR)"
                + " VALUES ('old', 1, 0, 0, 2, 0, 20)");
        // Stamping version 1 before closing makes the helper see an older database when it opens
        // the file, so it runs its upgrade.
        old.setVersion(1);
        old.close();

        // getWritableDb opens v1.db through FitnessDbUpgradeHelper, which upgrades from version 1
        // before the session reads anything.
        DaoSession session = new DaoMaster(new FitnessDbUpgradeHelper(app, "v1.db").getWritableDb()).newSession();
        FitnessUser user = session.fitnessUserDao.loadAll().get(0);
        assertEquals("old", user.getDeviceId());
        // The value 20 written to HOUR in the old row is expected back from getAge after the
        // upgrade.
        assertEquals(20, user.getAge());
        // The reminder tables must exist after the upgrade: a detail row inserted with a null id
        // reads back with remindId 1, and the class table is present but empty.
        ReminderDetail detail = new ReminderDetail(null, 7, 30, 2, true, 1, 1L);
        session.reminderDetailDao.insert(detail);
        assertEquals(Long.valueOf(1L), session.reminderDetailDao.loadAll().get(0).getRemindId());
        assertEquals(0, session.reminderClassDao.loadAll().size());
    }

    @Test
    public void courseDatabaseGivesEachDaysActions() {
        // Course 27 with argument 1 comes from the bundled course data; the asserts pin its type
        // 1, difficulty 3 and seven exercises.
        SportsCourse abs = SportsCourses.getSportsCourse(27, 1);
        assertEquals(1, abs.getCourseType());
        assertEquals(3, abs.getDifficulty());
        assertEquals(7, abs.getExercise().size());

        // loadActions turns each exercise into one SportsAction in the same order. Index 1 of both
        // lists is therefore the same step: action id 7, the exercise's own time, and an image
        // path of "action/" plus the id.
        ArrayList<SportsAction> actions = new CourseWorkoutCallback().loadActions(abs);
        assertEquals(7, actions.size());
        assertEquals(7, actions.get(1).getActionId());
        assertEquals(abs.getExercise().get(1).getTime(), actions.get(1).getTime());
        assertEquals("action/7", actions.get(1).getImagePath());
        // The full course list is expected to hold 84 courses.
        assertEquals(84, SportsCourses.getAllSportsCourses().size());
    }

    @Test
    public void savesThenUpdatesRecordsById() {
        CourseRecord record = new CourseRecord();
        record.setDate(new Date());
        // The later save, after changing calories and finish, must update this same row rather
        // than add a second one, which the size of 1 and the 42 calories confirm.
        CourseRecords.insertCourseRecord(record);
        record.setCalories(42);
        record.setFinish(true);
        CourseRecords.saveCourseRecord(record);
        List<CourseRecord> records = CourseRecords.getRecentCourseRecords();
        assertEquals(1, records.size());
        assertEquals(42, records.get(0).getCalories());
        // A workout finished in the day's last second is still today's.
        Calendar lastSecond = Calendar.getInstance();
        lastSecond.set(Calendar.HOUR_OF_DAY, 23);
        lastSecond.set(Calendar.MINUTE, 59);
        lastSecond.set(Calendar.SECOND, 59);
        lastSecond.set(Calendar.MILLISECOND, 999);
        // Built through the full constructor with a null id and today's date at 23:59:59.999;
        // getRecentCourseRecords must count it along with the first record, giving 2.
        CourseRecords.insertCourseRecord(new CourseRecord(null, lastSecond.getTime(), 0L, 0L, 0, 1, 0, "", true));
        assertEquals(2, CourseRecords.getRecentCourseRecords().size());

        DayWeight weight = new DayWeight();
        weight.setWeight(60f);
        // Weights follow the same insert-then-save pattern: the second write changes 60 to 58.5 in
        // place and leaves a single row.
        DayWeights.insertDayWeight(weight);
        weight.setWeight(58.5f);
        DayWeights.saveDayWeight(weight);
        assertEquals(1, DayWeights.getAllDayWeights().size());
        assertEquals(58.5f, DayWeights.getAllDayWeights().get(0).getWeight(), 0f);
    }

    @Test
    public void busDeliversUntilUnregistered() {
        // The asserts follow post with no looper idling, so delivery is expected to happen inside
        // post itself.
        final List<String> got = new ArrayList<>();
        // An anonymous subscriber with one public @Subscribe method taking String; Otto matches it
        // to posted events by that parameter type.
        Object subscriber = new Object() {
            @Subscribe
            public void on(String event) {
                got.add(event);
            }
        };
        EventBus.register(subscriber);
        EventBus.post("A");
        // After unregister, the post of "B" must reach no one, so the list holds only "A".
        EventBus.unregister(subscriber);
        EventBus.post("B");
        assertEquals(1, got.size());
        assertEquals("A", got.get(0));
    }
}
