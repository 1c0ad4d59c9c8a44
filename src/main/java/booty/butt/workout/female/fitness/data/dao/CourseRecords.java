/*
 * Static helpers that read and write course records through the greenDAO session held by the
 * application instance. Each method fetches the DAO again through getCourseRecordDao, so nothing
 * is cached here. Saving looks up the record's Id to choose between update and insert. The
 * day-range queries count only rows whose IsFinish is true.
 */
package booty.butt.workout.female.fitness.data.dao;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.local.gen.CourseRecordDao;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CourseRecords {
    public static CourseRecordDao getCourseRecordDao() {
        return FitnessApplication.getInstance().getDaoSession().courseRecordDao;
    }

    public static void insertCourseRecord(CourseRecord courseRecord) {
        getCourseRecordDao().insert(courseRecord);
    }

    public static List<CourseRecord> getAllCourseRecords() {
        // Sorted by Date ascending, so the oldest record is first.
        return getCourseRecordDao().queryBuilder().orderAsc(CourseRecordDao.Properties.Date).build().list();
    }

    /**
     * Looks the record up by its Id first. If a match is found it goes to update, otherwise it goes
     * through insertCourseRecord.
     */
    public static void saveCourseRecord(CourseRecord courseRecord) {
        // unique() gives null when no row has this Id, and that sends the record to the insert
        // branch.
        if (getCourseRecordDao().queryBuilder().where(CourseRecordDao.Properties.Id.eq(Long.valueOf(courseRecord.getId()))).build().unique() != null) {
            getCourseRecordDao().update(courseRecord);
        } else {
            insertCourseRecord(courseRecord);
        }
    }

    public static boolean hasYesterdayRecord() {
        // today's range shifted back by one day
        Calendar start = Calendar.getInstance();
        // 86400000 ms is 24 hours, so this is the start of today moved back one day; with today
        // starting at midnight, it gives midnight yesterday.
        start.setTimeInMillis(TimeUtil.getDayStart().getTime() - 86400000L);
        Date startTime = start.getTime();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(TimeUtil.getDayEnd().getTime() - 86400000L);
        // True when at least one finished record has a Date in yesterday's range; between includes
        // both ends.
        return !CommonUtils.isEmpty(getCourseRecordDao().queryBuilder().where(CourseRecordDao.Properties.Date.between(startTime, end.getTime()), CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true))).build().list());
    }

    public static List<CourseRecord> getRecentCourseRecords() {
        // Whatever the name suggests, only today's finished records come back, from day start to
        // day end inclusive.
        return getCourseRecordDao().queryBuilder().where(CourseRecordDao.Properties.Date.between(TimeUtil.getDayStart(), TimeUtil.getDayEnd()), CourseRecordDao.Properties.IsFinish.eq(Boolean.valueOf(true))).build().list();
    }
}
