/*
 * Supplies course data to the course list: a summary, the courses that have records, and all
 * courses. Completed courses come from reading every course record, keeping one per course id in a
 * SparseArray, and looking each course up by that record's id and type. onStart and onStop do
 * nothing.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import android.util.SparseArray;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.contract.CourseContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutStatsBuilder;

import java.util.ArrayList;
import java.util.List;

public final class CourseListInteractor implements CourseContract.CourseView {

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final TrainingSummary loadSummary() {
        // Both streak values passed in are 0.
        return WorkoutStatsBuilder.buildStats(0, 0);
    }

    @Override
    public final List<SportsCourse> loadCompletedCourses() {
        List<CourseRecord> allRecordList = CourseRecords.getCourseRecordDao().queryBuilder()
                .build().list();
        // SparseArray keeps one record per key; when a course id repeats, the later record
        // replaces the earlier one.
        SparseArray<CourseRecord> courseRecordMap = new SparseArray<CourseRecord>();
        for (int i = 0; i < allRecordList.size(); i++) {
            CourseRecord record = allRecordList.get(i);
            courseRecordMap.append((int) record.getCourseId(), record);
        }

        List<SportsCourse> courseList = new ArrayList<SportsCourse>();
        // Iterating the SparseArray yields courses in ascending course id, not in query order.
        for (int i = 0; i < courseRecordMap.size(); i++) {
            CourseRecord record = courseRecordMap.valueAt(i);
            // The course type is taken from the record kept for that id.
            SportsCourse course = SportsCourses.getSportsCourse((int) record.getCourseId(), (int) record.getCourseType());
            courseList.add(course);
        }
        return courseList;
    }


    @Override
    public final List<SportsCourse> loadAllCourses() {
        return SportsCourses.getAllSportsCourses();
    }
}
