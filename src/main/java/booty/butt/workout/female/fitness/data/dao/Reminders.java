/*
 * Hands out the reminder DAO from the application's main greenDAO session, fetched again on each
 * call.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.ReminderDao;

public final class Reminders {
    public static ReminderDao getReminderDao() {
        return FitnessApplication.getInstance().getDaoSession().reminderDao;
    }
}
