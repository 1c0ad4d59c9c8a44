/*
 * Static queries and inserts for reminder detail rows in the application's main greenDAO session,
 * filtering by weekday or by the id of the reminder the rows belong to.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.ReminderDetailDao;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;

import java.util.List;

public final class ReminderDetails {
    public static ReminderDetailDao getReminderDetailDao() {
        return FitnessApplication.getInstance().getDaoSession().reminderDetailDao;
    }

    public static List<ReminderDetail> getReminderDetailsByWeekday(int weekday) {
        // The stored Weekday is one less than the argument: passing 1 matches rows with Weekday 0.
        return getReminderDetailDao().queryBuilder().where(ReminderDetailDao.Properties.Weekday.eq(Integer.valueOf(weekday - 1))).build().list();
    }

    public static List<ReminderDetail> getReminderDetailsByClassId(long classId) {
        // Matches the RemindId column, not the row's own Id.
        return getReminderDetailDao().queryBuilder().where(ReminderDetailDao.Properties.RemindId.eq(Long.valueOf(classId))).build().list();
    }

    public static void insertReminderDetail(ReminderDetail reminderDetail) {
        getReminderDetailDao().insert(reminderDetail);
    }

    public static List<ReminderDetail> getAllReminderDetails() {
        return getReminderDetailDao().queryBuilder().build().list();
    }
}
