/*
 * Presenter for the screen shown after a workout. On start it saves the completed workout and
 * shows the training summary. It also shows experience on request and sets up a reminder for the
 * current course. checkReminderState must run before saveReminder, because reminderState decides
 * whether anything is written. captureReminderTime must also run first to set the time that is
 * stored.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import android.view.View;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.local.gen.ReminderClassDao;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.workout.callbacks.WorkoutCompleteInteractor;
import booty.butt.workout.female.fitness.ui.workout.contract.TrainContract;
import booty.butt.workout.female.fitness.ui.workout.contract.TrainContract.TrainModel;
import booty.butt.workout.female.fitness.ui.workout.contract.TrainContract.TrainView;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.util.CommonUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 训练提醒设置Presenter
 * 加载训练结果
 *
 */

public final class ReminderPresenter
    extends BaseWorkoutPresenter
    implements TrainContract.TrainPresenter
{

    /**
     * Stays -1 until checkReminderState runs, and saveReminder does nothing while it is -1 or 0.
     */
    private int reminderState = -1; // -1 unknown, 0 reminder on, 1 reminder off, 2 no reminder
    /**
     * Hour (0–23, from HOUR_OF_DAY) and minute captured by captureReminderTime and written by
     * saveReminder.
     */
    private int hour;
    private int minute;

    @Override
    public MvpContract.LifecycleListener createModel()
    {
      return new WorkoutCompleteInteractor();
    }

    @Override
    public void start()
    {
        // Base start runs first, then the completed workout is saved before the summary is read in
        // the next block.
        super.start();
        //加载训练结果
        if (CommonUtils.isNotNull(model))
        {
            TrainView trainView
                = (TrainView) model;
            trainView.saveCompletedWorkout();
        }

        //加载训练统计
        if (CommonUtils.isNotNull(model))
        {
            TrainView trainView
                    = (TrainView) model;
            TrainModel trainModel
                    = (TrainModel) getView();
            // The summary comes from the model and is handed straight to the view.
            trainModel.showSummary(trainView.getTrainingSummary());
        }
    }

    @Override
    public void awardExperience()
    {
        if (CommonUtils.isNotNull(model))
        {
            TrainView trainView
                = (TrainView) model;
            TrainModel trainModel
                = (TrainModel) getView();

            // Whatever saveExperience returns is what the view shows.
            trainModel.showExperience(trainView.saveExperience());
        }
    }

    @Override
    public void captureReminderTime()
    {
        // Captures the current time into fields that saveReminder later stores. If this has not
        // run first, hour and minute are 0.
        final Calendar c
            = Calendar.getInstance();

        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        ((TrainModel)getView()).showReminderTime(hour, minute);
    }

    @Override
    public void saveReminder()
    {
        // WorkoutState's current course type is used as the CourseId key for all reminder rows.
        final int courseId = WorkoutState.getInstance().currentCourse.getCourseType();
        // Only states 1 (reminders exist but none is on) and 2 (no reminders) write anything, and
        // only while the view's reminder switch is on.
        if (reminderState > 0 && ((TrainModel)getView()).isReminderSwitchOn())
        {
            if (reminderState == 1)
            {
                // Reminders for the course are sorted newest time first by hour and then minute.
                // The first one is moved to the captured time and switched on, along with all of
                // its per-day detail rows.
                List<ReminderClass> reminders = ReminderClasses.getReminderClassDao().queryBuilder()
                        .where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseId)))
                        .orderDesc(ReminderClassDao.Properties.Hour)
                        .orderDesc(ReminderClassDao.Properties.Minute)
                        .build()
                        .list();
                //上次只设置了个提醒时间，还未启动
                ReminderClass c = reminders.get(0);
                c.setMinute(minute);
                c.setHour(hour);
                c.setIsChecked(true);
                ReminderClasses.getReminderClassDao().update(c);
                List<ReminderDetail> details
                        = ReminderDetails.getReminderDetailsByClassId(c.getId());
                for (ReminderDetail d : details)
                {
                    d.setIsChecked(true);
                    d.setHour(hour);
                    d.setMinute(minute);
                    ReminderDetails.getReminderDetailDao().update(d);
                }
            }
            else
            {
                //上次没有设置提醒时间,这里要插入
                ReminderClass c = new ReminderClass();
                c.setCourseId(courseId);
                c.setMinute(minute);
                c.setHour(hour);
                c.setIsChecked(true);

                // The returned row id becomes the parent RemindId of the detail rows inserted
                // below.
                long parentId = ReminderClasses.getReminderClassDao().insert(c);

                // Creates one detail row for each weekday 0 to 6, all switched on at the captured
                // time.
                for (int weekday = 0; weekday < 7; weekday++)
                {
                    ReminderDetail d = new ReminderDetail();
                    d.setWeekday(weekday);
                    d.setCourseId(courseId);
                    d.setIsChecked(true);
                    d.setRemindId(parentId);
                    d.setHour(hour);
                    d.setMinute(minute);
                    ReminderDetails.insertReminderDetail(d);
                }
            }
        }

    }

    /**
     * Nothing to release, because this presenter holds no subscriptions.
     */
    @Override
    public void onDestroy()
    {

    }

    @Override
    public int checkReminderState()
    {
        final long courseId = WorkoutState.getInstance().currentCourse.getCourseType();
        List<ReminderClass> reminders = ReminderClasses.getReminderClassDao().queryBuilder()
                .where(ReminderClassDao.Properties.CourseId
                .eq(courseId))
                .build().list();
        // Sets reminderState for saveReminder. 0 means some reminder is checked and hides the
        // view, 1 means reminders exist but none is checked, 2 means none exist.
        if (reminders != null && reminders.size() > 0)
        {
            // Stops at the first reminder that is switched on, since one is enough to count as
            // state 0.
            boolean found = false;
            for (ReminderClass rc : reminders)
            {
                if (rc.getIsChecked())
                {
                    found = true;
                    break;
                }
            }
            if (found)
            {
                ((TrainModel)getView()).setVisibility(View.GONE);
                reminderState = 0;
            }
            else
            {
                ((TrainModel)getView()).setVisibility(View.VISIBLE);
                reminderState = 1;
            }
        }
        else
        {
            ((TrainModel)getView()).setVisibility(View.VISIBLE);
            reminderState = 2;
        }
        // Returns the same value it stores in reminderState.
        return reminderState;
    }
}
