/*
 * Opens the app's greenDAO database and migrates older schemas step by step, leaving their
 * existing tables in place. onCreate defers to the generated DaoMaster helper. onUpgrade runs SQL
 * for each version from oldVersion onward: version 1 gains an age column on FITNESS_USER, and
 * version 2 gains the REMINDER_DETAIL and REMINDER_CLASS tables.
 */
package booty.butt.workout.female.fitness.data.dao;

import android.content.Context;

import booty.butt.workout.female.fitness.data.local.gen.DaoMaster;
import booty.butt.workout.female.fitness.data.local.gen.FitnessUserDao;
import booty.butt.workout.female.fitness.util.Logger;

import org.greenrobot.greendao.database.Database;

public final class FitnessDbUpgradeHelper extends DaoMaster.OpenHelper {
    public FitnessDbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // A downgrade or an unchanged version runs no SQL and skips the log line.
        if (oldVersion < newVersion) {
            // each step falls through to the next so older schemas are fully upgraded
            switch (oldVersion) {
                case 1:
                    StringBuilder stringBuilder = new StringBuilder("ALTER TABLE ");
                    stringBuilder = stringBuilder.append("FITNESS_USER");
                    stringBuilder = stringBuilder.append(" ADD ");
                    // Runs ALTER TABLE FITNESS_USER ADD "<age column>" INTEGER NOT NULL DEFAULT
                    // 20, so existing users get 20. SQLite needs a non-null default to add a NOT
                    // NULL column.
                    db.execSQL(stringBuilder.append(new StringBuilder("\"").append(FitnessUserDao.Properties.Age.columnName).append("\"").toString()).append(" INTEGER NOT NULL DEFAULT 20").toString());
                // A database at version 1 arrives here after the ALTER above, so it ends up with
                // both the age column and the two reminder tables.
                case 2:
                    StringBuilder stringBuilder2 = new StringBuilder("CREATE TABLE ");
                    stringBuilder2 = stringBuilder2.append("");
                    stringBuilder2 = stringBuilder2.append("\"REMINDER_DETAIL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"HOUR\" INTEGER NOT NULL ,\"MINUTE\" INTEGER NOT NULL ,\"WEEKDAY\" INTEGER NOT NULL ,\"IS_CHECKED\" INTEGER NOT NULL ,\"COURSE_ID\" INTEGER NOT NULL ,\"REMIND_ID\" INTEGER);");
                    db.execSQL(stringBuilder2.toString());
                    stringBuilder2 = new StringBuilder("CREATE TABLE ");
                    stringBuilder2 = stringBuilder2.append("");
                    stringBuilder2 = stringBuilder2.append("\"REMINDER_CLASS\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IS_CHECKED\" INTEGER NOT NULL ,\"COURSE_ID\" INTEGER NOT NULL ,\"HOUR\" INTEGER NOT NULL ,\"MINUTE\" INTEGER NOT NULL );");
                    db.execSQL(stringBuilder2.toString());
                    break;
                default:
                    break;
            }
            // Logs the name of the thread the upgrade ran on.
            Logger.log("doUpgrade---thread----", Thread.currentThread().getName());
        }
    }
}
