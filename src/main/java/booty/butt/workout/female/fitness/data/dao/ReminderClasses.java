package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.local.gen.ReminderClassDao;
import booty.butt.workout.female.fitness.data.model.ReminderClass;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ReminderClasses {
    public static ReminderClassDao getReminderClassDao() {
        return FitnessApplication.getInstance().getDaoSession().reminderClassDao;
    }

    public static ReminderClass getReminderClassById(long j) {
        return (ReminderClass) getReminderClassDao().queryBuilder().where(ReminderClassDao.Properties.Id.eq(Long.valueOf(j))).build().unique();
    }

    /**
     * Reads the same string array as SportsCourses.getCourseName. Any exception, including an
     * index outside the array, returns "".
     */
    public static String getCourseName(int i) {
        try {
            return FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[i];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Does nothing when no class has this id. Hour, minute, checked state and course id are all
     * overwritten together.
     */
    public static void updateReminderClass(long j, int i, int i2, boolean z, int i3) {
        ReminderClass reminderClassById = getReminderClassById(j);
        if (reminderClassById != null) {
            reminderClassById.setHour(i);
            reminderClassById.setIsChecked(z);
            reminderClassById.setMinute(i2);
            reminderClassById.setCourseId(i3);
            getReminderClassDao().update(reminderClassById);
        }
    }

    public static List<ReminderClass> getAllReminderClasses() {
        return getReminderClassDao().queryBuilder().build().list();
    }

    /**
     * Returns {hour, minute} of the latest reminder class, or null when there are none. The list
     * is sorted in place.
     */
    public static int[] getLatestReminderTime() {
        List allReminderClasses = getAllReminderClasses();
        // later times sort first
        Collections.sort(allReminderClasses, new Comparator<ReminderClass>() {
            @Override
            public final int compare(ReminderClass reminderClass, ReminderClass reminderClass2) {
                int i = -1;
                int hour = reminderClass.getHour();
                int minute = reminderClass.getMinute();
                int hour2 = reminderClass2.getHour();
                int minute2 = reminderClass2.getMinute();
                if (hour <= hour2) {
                    if (hour == hour2) {
                        if (minute <= minute2) {
                            i = 1;
                        }
                        return i;
                    }
                    i = 1;
                }
                return i;
            }
        });
        if (allReminderClasses.size() > 0) {
            ReminderClass reminderClass = (ReminderClass) allReminderClasses.get(0);
            return new int[]{reminderClass.getHour(), reminderClass.getMinute()};
        }
        return null;
    }

    /**
     * Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. Returns true only while the
     * current time is strictly before the latest reminder. At the same minute it counts as passed.
     */
    public static boolean isLatestReminderUpcoming() {
        boolean z = true;
        int[] latestReminderTime = getLatestReminderTime();
        Calendar instance = Calendar.getInstance();
        if (latestReminderTime == null || latestReminderTime.length != 2) {
            return false;
        }
        if (instance.get(11) > latestReminderTime[0]
                || (instance.get(11) == latestReminderTime[0] && instance.get(12) >= latestReminderTime[1])) {
            z = false;
        }
        return z;
    }

    /**
     * Converts 24-hour time to a zero-padded 12-hour string with no space, e.g. 13:05 gives
     * "01:05PM" and 12:30 gives "12:30PM". Returns null when no reminder exists.
     */
    public static String getLatestReminderText() {
        String str = null;
        int[] latestReminderTime = getLatestReminderTime();
        if (latestReminderTime != null) {
            // Hours above 12 are reduced, and hour 0 prints as "12" with AM.
            String str2 = String.valueOf(latestReminderTime[0] > 12 ? latestReminderTime[0] - 12 : latestReminderTime[0] == 0 ? 12 : latestReminderTime[0]);
            String valueOf = String.valueOf(latestReminderTime[1]);
            if (str2.length() == 1) {
                str2 = "0".concat(str2);
            }
            if (valueOf.length() == 1) {
                valueOf = "0".concat(valueOf);
            }
            if (latestReminderTime[0] < 12) {
                str = "AM";
            } else {
                str = "PM";
            }
            return str2.concat(":").concat(valueOf).concat(str);
        }
        return str;
    }
}
