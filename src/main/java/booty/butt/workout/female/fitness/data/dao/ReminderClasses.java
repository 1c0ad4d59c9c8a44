/*
 * Reads and updates reminder classes in the application's greenDAO session, and works out the
 * latest reminder time of day. getLatestReminderTime sorts all rows so the latest hour and minute
 * come first. isLatestReminderUpcoming and getLatestReminderText both build on its two-element
 * result, and both treat null, meaning no reminders, as nothing to report. Course names come from
 * a string array resource indexed by course id.
 */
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

    public static ReminderClass getReminderClassById(long id) {
        return getReminderClassDao().queryBuilder().where(ReminderClassDao.Properties.Id.eq(Long.valueOf(id))).build().unique();
    }

    public static String getCourseName(int courseId) {
        try {
            // Any failure, such as an index outside the array, gives an empty string instead of an
            // exception.
            return FitnessApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[courseId];
        } catch (Exception e) {
            return "";
        }
    }

    public static void updateReminderClass(long id, int hour, int minute, boolean checked, int courseId) {
        // An id with no matching row leaves the database untouched and reports nothing to the
        // caller.
        ReminderClass reminderClassById = getReminderClassById(id);
        if (reminderClassById != null) {
            reminderClassById.setHour(hour);
            reminderClassById.setIsChecked(checked);
            reminderClassById.setMinute(minute);
            reminderClassById.setCourseId(courseId);
            // Hour, minute, checked flag and course id are all written in this single update.
            getReminderClassDao().update(reminderClassById);
        }
    }

    public static List<ReminderClass> getAllReminderClasses() {
        return getReminderClassDao().queryBuilder().build().list();
    }

    public static int[] getLatestReminderTime() {
        List<ReminderClass> allReminderClasses = getAllReminderClasses();
        // later times sort first
        Collections.sort(allReminderClasses, new Comparator<ReminderClass>() {
            @Override
            public final int compare(ReminderClass reminderClass, ReminderClass reminderClass2) {
                // Gives -1 when the first has a later hour, or the same hour and a later minute,
                // so it sorts first; every other case gives 1. For example, 21:30 against 08:00
                // gives -1, and 08:00 against 21:30 gives 1.
                int result = -1;
                int hour = reminderClass.getHour();
                int minute = reminderClass.getMinute();
                int hour2 = reminderClass2.getHour();
                int minute2 = reminderClass2.getMinute();
                if (hour <= hour2) {
                    if (hour == hour2) {
                        if (minute <= minute2) {
                            result = 1;
                        }
                        return result;
                    }
                    result = 1;
                }
                return result;
            }
        });
        // With no reminder rows the result is null rather than an array.
        if (allReminderClasses.size() > 0) {
            ReminderClass reminderClass = allReminderClasses.get(0);
            return new int[]{reminderClass.getHour(), reminderClass.getMinute()};
        }
        return null;
    }

    /**
     * Returns true only while the current time is strictly before the latest reminder. At the same
     * minute it counts as passed.
     */
    public static boolean isLatestReminderUpcoming() {
        boolean upcoming = true;
        int[] latestReminderTime = getLatestReminderTime();
        Calendar now = Calendar.getInstance();
        // No reminders means nothing is upcoming.
        if (latestReminderTime == null || latestReminderTime.length != 2) {
            return false;
        }
        // With the latest reminder at 21:30, this returns true at 21:29 and false at 21:30 or
        // 22:00.
        if (now.get(Calendar.HOUR_OF_DAY) > latestReminderTime[0]
                || (now.get(Calendar.HOUR_OF_DAY) == latestReminderTime[0] && now.get(Calendar.MINUTE) >= latestReminderTime[1])) {
            upcoming = false;
        }
        return upcoming;
    }

    public static String getLatestReminderText() {
        String suffix = null;
        int[] latestReminderTime = getLatestReminderTime();
        if (latestReminderTime != null) {
            // Hours above 12 are reduced, and hour 0 prints as "12" with AM.
            String hourText = String.valueOf(latestReminderTime[0] > 12 ? latestReminderTime[0] - 12 : latestReminderTime[0] == 0 ? 12 : latestReminderTime[0]);
            String minuteText = String.valueOf(latestReminderTime[1]);
            // Pads to two digits, so hour 9 with minute 5 gives "09" and "05".
            if (hourText.length() == 1) {
                hourText = "0".concat(hourText);
            }
            if (minuteText.length() == 1) {
                minuteText = "0".concat(minuteText);
            }
            // Uses the 24-hour value, so hour 12 gets PM and hour 0 gets AM.
            if (latestReminderTime[0] < 12) {
                suffix = "AM";
            } else {
                suffix = "PM";
            }
            // For example, 21:05 gives "09:05PM", with no space before the suffix.
            return hourText.concat(":").concat(minuteText).concat(suffix);
        }
        // suffix is still null here, so having no reminders returns null.
        return suffix;
    }
}
