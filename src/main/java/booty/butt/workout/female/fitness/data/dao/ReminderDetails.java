package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.ReminderDetailDao;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;

import java.util.List;

public final class ReminderDetails {
    public static ReminderDetailDao getReminderDetailDao() {
        return FitnessApplication.getInstance().getDaoSession().reminderDetailDao;
    }

    /**
     * Stored weekdays are one lower than the argument: passing 1 matches Weekday 0.
     */
    public static List<ReminderDetail> getReminderDetailsByWeekday(int i) {
        return org.a.a.d.f.a(getReminderDetailDao()).a(ReminderDetailDao.Properties.Weekday.a(Integer.valueOf(i - 1)), new org.a.a.d.h[0]).b().b();
    }

    /**
     * Matches the REMIND_ID column, which can be null, not COURSE_ID.
     */
    public static List<ReminderDetail> getReminderDetailsByClassId(long j) {
        return org.a.a.d.f.a(getReminderDetailDao()).a(ReminderDetailDao.Properties.RemindId.a(Long.valueOf(j)), new org.a.a.d.h[0]).b().b();
    }

    public static void insertReminderDetail(ReminderDetail reminderDetail) {
        getReminderDetailDao().b(reminderDetail);
    }

    public static List<ReminderDetail> getAllReminderDetails() {
        return org.a.a.d.f.a(getReminderDetailDao()).b().b();
    }
}
