/*
 * Presenter for the course list screen. start first runs awardWeekGoal, which checks whether this
 * week's planned days are done, grants weekly-goal experience once per week plan and saves the
 * user and the plan. It then shows the summary again and shows completed and recommended courses.
 * The bonus is reduced for days that already earned vitality, and any change of level is shown as
 * an upgrade tip.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BasePresenter;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.dao.DayRecords;
import booty.butt.workout.female.fitness.data.dao.FitnessUsers;
import booty.butt.workout.female.fitness.data.dao.VitalityRecords;
import booty.butt.workout.female.fitness.data.dao.WeekPlans;
import booty.butt.workout.female.fitness.data.model.DayRecord;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.ui.workout.callbacks.CourseListInteractor;
import booty.butt.workout.female.fitness.ui.workout.contract.CourseContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.DeviceUtil;
import booty.butt.workout.female.fitness.util.ExpTable;
import booty.butt.workout.female.fitness.util.Logger;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * 课程列表Presenter
 *
 */

public final class TrainPresenter
    extends BasePresenter
    implements CourseContract.CoursePresenter
{

    @Override
    public MvpContract.LifecycleListener createModel()
    {
      return new CourseListInteractor();
    }

    /**
     * 按位置获取课程
     * @param position 课程在列表中的位置
     * @return 课程，列表为空时返回null
     */
    @Override
    public SportsCourse getCourse(int position)
    {

        // position must be a valid index into loadAllCourses whenever that list is not empty.
        SportsCourse sportsCourse = null;

        CourseContract.CourseView courseView
                = (CourseContract.CourseView) model;
        List<SportsCourse> courseList
                = courseView.loadAllCourses();
        if (CommonUtils.isNotEmpty(courseList))
        {
            sportsCourse = courseList.get(position);
        }

        return sportsCourse;
    }

    @Override
    public void start()
    {
      // Order matters: awardWeekGoal saves EXP and the plan first, refreshSummary then shows the
      // current summary, and the list is shown last.
      super.start();

        awardWeekGoal();

        refreshSummary();

        //显示课程列表
        CourseContract.CourseView courseView
                = (CourseContract.CourseView) model;
        CourseContract.CourseModel courseModel
                = (CourseContract.CourseModel) getView();
        courseModel.showCourses(courseView.loadCompletedCourses());
        courseModel.showRecommendedCourses(courseView.loadAllCourses());
    }

    /**
     * 计算本周计划完成情况及经验值
     */
    @Override
    public void awardWeekGoal()
    {
        // Without a model or a view, nothing is computed or saved.
        if (model == null || getView() == null)
        {
            return;
        }

        CourseContract.CourseView courseView
                = (CourseContract.CourseView) model;
        TrainingSummary summary
                = courseView.loadSummary();

        //显示某课程完成情况
        CourseContract.CourseModel courseModel
                = (CourseContract.CourseModel) getView();
        // The summary is shown here as well as by refreshSummary later in start.
        courseModel.showSummary(summary);

        //判断在这一周是不是完成了所有训练动作
        long finishTimes = 0;
        long timeStamp = System.currentTimeMillis();

        String deviceId
            = DeviceUtil.getAndroidIdHash(FitnessApplication.getInstance());
        WeekPlan weekPlan
            = WeekPlans.getWeekPlanByDeviceId(deviceId);
        int finishDays
                =  WorkoutViewUtils.countFinished(summary.courseRecords);
        int totalDays
                = weekPlan.getDays();
        // Only an exact match counts, for example 3 finished days against a 3-day plan.
        boolean isFinishAllTask
            = (finishDays == totalDays);

        //为完成的任务添加经验值
        String content = "";
        int increments = 0;//经验增长

        // The plan's vitality flag makes this bonus a one-time grant per plan. The flag is set at
        // the end of this branch even when the bonus works out to 0.
        if (isFinishAllTask && !weekPlan.isVitality())
        {
            //如果完成了所有任务并且没有领取信念值，则增加EXP经验值
            //the calendar marked days which are in this week:
            List<Long> weekDaysTime
                    = summary.weekDaysTime;
            // Loads the day records from the first to the last timestamp in this week's calendar
            // days.
            List<DayRecord> dayRecords
                = DayRecords.getDayRecordsBetween
                         (new Date(weekDaysTime.get(0)),
                         new Date(weekDaysTime.get(weekDaysTime.size()==0
                            ? 0: weekDaysTime.size()-1)));
            ListIterator<DayRecord> iter
                    = dayRecords.listIterator();
            //统计已有“信念”的天数
            int vitalityCount = 0;
            // Each day is counted before it is marked, so vitalityCount holds only days that
            // already had vitality. Every record is then updated, whether or not it changed.
            while(iter.hasNext())
            {
                DayRecord dayRecord
                        = iter.next();
                if (dayRecord.isVitality())
                {
                    //标记信念
                    vitalityCount++;
                }
                if (dayRecord.isFinish())
                {
                    //完成课程则给当天信念
                    dayRecord.setVitality(true);
                }
                DayRecords.getDayRecordDao().update(dayRecord);
            }
            Logger.logInfo("TrainPresenter", "=====dayRecords========>>>:" + dayRecords);

            //经验增长
            increments
                = ExpTable.getExpForLevelBonus(totalDays);
            // Days that already had vitality do not earn again. For example, a bonus of 100 with 3
            // planned days and 1 vitality day gives ceil(100 × 2 / 3.0) = 67.
            if (vitalityCount != 0)
            {
                //已有信念的天数不再计入经验值
                int lack
                        = totalDays - vitalityCount;
                //计算增长的经验值
                increments = (int)Math.ceil(increments * lack / (double) totalDays);
            }

            if (increments > 0)
            {
                //如果经验值大于0，则添加到经验表中
                finishTimes++;
                content
                        = FitnessApplication.getInstance().getString
                        (R.string.exp_type_complete_week_target);

                //创建经验值记录
                VitalityRecord growthRecord
                        = new VitalityRecord()
                        .setDate(new Date(timeStamp))
                        .setTime(timeStamp)
                        .setTitle(content)
                        .setGrowth(increments);

                VitalityRecords.insertVitalityRecord(growthRecord);

                //更新完成次数
                weekPlan.setFinishTimes(finishTimes +
                weekPlan.getFinishTimes());
            }
            //标记领取信念
            weekPlan.setVitality(true);


        }

        //完成EXP计算
        final FitnessUser fitnessUser
                = FitnessUsers.getFitnessUserByDeviceId(deviceId);
        Logger.logWarn("EXP == ", increments
        + " " + fitnessUser.getGrowth() + " " + fitnessUser.getLevel());
        // Growth is added even when increments is 0, in which case growth and level stay the same.
        int targetGrowth
                = increments + fitnessUser.getGrowth();
        //计算新的等级
        int targetLevel
                = ExpTable.findLevel(fitnessUser.getLevel(), targetGrowth);
        //计算是否升级
        int currentLevel =
                fitnessUser.getLevel();
        // A level-up means the level found for the new growth is above the stored level.
        boolean isLevelUp
                = ExpTable.findLevel(currentLevel, targetGrowth) > currentLevel;

        //更新值
        fitnessUser.setGrowth(targetGrowth);
        fitnessUser.setLevel(targetLevel);

        Logger.logWarn("EXP NEW == ", targetGrowth
                + " " + targetLevel);
        Logger.logInfo("TrainPresenter", "=====updateWeekPlan========>>>:" + weekPlan);

        // The user and the plan are saved on every call that gets this far, even when no bonus was
        // granted.
        FitnessUsers.saveFitnessUser(fitnessUser);
        WeekPlans.saveWeekPlan(weekPlan);



        //通知用户升级
        if (isLevelUp)
        {
            // The upgrade tip is shown only after both records are saved.
            courseModel.showUpgradeTips(targetLevel);
        }

    }

    /**
     * 显示当前课程记录
     */
    @Override
    public void refreshSummary()
    {

        CourseContract.CourseView courseView
            = (CourseContract.CourseView) model;
        // Loads a fresh summary from the model each time rather than reusing one.
        TrainingSummary summary
            = courseView.loadSummary();

        CourseContract.CourseModel courseModel
            = (CourseContract.CourseModel) getView();
        //显示课程记录
        courseModel.showSummary(summary);
    }

}
