/*
 * Records the start of a course workout and builds the ordered action list for that course.
 * saveRecord creates an unfinished record with zero time and zero calories, sets it as
 * WorkoutState's current record and inserts it. loadActions turns each exercise item into its
 * stored action, overlaid with the item's own time and rest. Start and stop do nothing.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.data.dao.CourseRecords;
import booty.butt.workout.female.fitness.data.dao.SportsActions;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.local.gen.SportsActionDao;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.SportsItem;
import booty.butt.workout.female.fitness.ui.workout.contract.ActionContract;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public final class CourseWorkoutCallback implements ActionContract.ActionView {
    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void saveRecord(SportsCourse sportsCourse) {
        try {
            // The record starts with zero time, zero calories and finish false. The session fills
            // it in through WorkoutState.currentRecord.
            CourseRecord courseRecord = new CourseRecord();
            courseRecord.setDate(new Date(System.currentTimeMillis()));
            courseRecord.setDateTime(System.currentTimeMillis());
            courseRecord.setCourseId(sportsCourse.getCourseId());
            courseRecord.setName(SportsCourses.getCourseName(sportsCourse.getCourseType()));
            courseRecord.setCourseType(sportsCourse.getCourseType());
            courseRecord.setTime(0l);
            courseRecord.setCalories(0);
            courseRecord.setFinish(false);
            // The same object is set as the shared current record and then passed to the insert,
            // so the session state and the insert refer to one instance.
            WorkoutState.getInstance().currentRecord = courseRecord;
            CourseRecords.insertCourseRecord(courseRecord);
        } catch (Exception ignored) {

        }
    }

    @Override
    public final ArrayList<SportsAction> loadActions(SportsCourse sportsCourse) {
        ArrayList<SportsAction> newActions = new ArrayList<>();
        if (CommonUtils.isNotNull(sportsCourse)) {
            if (CommonUtils.isNotEmpty(sportsCourse.getExercise())) {
                // Runs one database query per exercise item, and the output keeps the order of the
                // exercise list.
                for (SportsItem sportsItem : sportsCourse.getExercise()) {
                    int actionId = sportsItem.getActionId();
                    // Looks up the single stored action whose ActionId equals the item's actionId.
                    SportsAction action = SportsActions.getSportsActionDao()
                            .queryBuilder()
                            .where(SportsActionDao.Properties.ActionId.eq(actionId))
                            .build().unique();
                    // Per-course values replace the stored action's values. For example, an item
                    // with actionId 3, time 30 and rest 10 gives action 3 with time 30 and rest
                    // 10.
                    action.setTime(sportsItem.getTime());
                    action.setRest(sportsItem.getRest());

                    newActions.add(action);
                }
                return newActions;
            }
        }
        // A null course or an empty exercise list gives an empty list, never null.
        return newActions;
    }
}
