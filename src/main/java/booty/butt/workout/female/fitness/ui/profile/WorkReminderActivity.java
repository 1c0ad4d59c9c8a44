/*
 * Edits one workout reminder: a time of day, a course and a tick for each weekday. These are held
 * as a list of seven ReminderDetail records, Sunday at index 0 through Saturday at 6, plus one
 * ReminderClass summary row. The screen asks the presenter to load details for the id passed in
 * the intent, and showDetails copies them into the hour, minute and courseId fields and the
 * checkboxes. Later edits from the checkboxes, the course picker and the time picker change only
 * those fields and the list in memory. Save inserts a new reminder when the id is -1 and updates
 * the stored rows otherwise, while delete removes rows at once.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.dao.ReminderDetails;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.model.ReminderClass;
import booty.butt.workout.female.fitness.data.model.ReminderDetail;
import booty.butt.workout.female.fitness.ui.profile.contract.ReminderDetailContracts;
import booty.butt.workout.female.fitness.ui.profile.presenter.ReminderEditPresenterImpl;
import booty.butt.workout.female.fitness.ui.profile.wight.TimePickFragment;
import booty.butt.workout.female.fitness.util.AnimationUtil;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.widget.SmoothCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Serves as the presenter's view and as the one listener for all seven day checkboxes, which
 * onCheckedChanged tells apart by view id.
 */
public class WorkReminderActivity extends BaseMvpActivity implements ReminderDetailContracts.ReminderDetailView, SmoothCheckBox.OnCheckedChangeListener {

    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_repeat)
    TextView mRepeat;

    @BindView(R.id.ll_sunday)
    ViewGroup mGroupSunday;
    @BindView(R.id.ll_monday)
    ViewGroup mGroupMonday;
    @BindView(R.id.ll_tuesday)
    ViewGroup mGroupTuesday;
    @BindView(R.id.ll_wednesday)
    ViewGroup mGroupWednesday;
    @BindView(R.id.ll_thursday)
    ViewGroup mGroupThursday;
    @BindView(R.id.ll_friday)
    ViewGroup mGroupFriday;
    @BindView(R.id.ll_saturday)
    ViewGroup mGroupSaturday;
    @BindView(R.id.fl_font)
    FrameLayout mFont;

    @BindView(R.id.ll_time)
    ViewGroup timeGroup;

    @BindView(R.id.cb_sunday)
    SmoothCheckBox mSunday;
    @BindView(R.id.cb_monday)
    SmoothCheckBox mMonday;
    @BindView(R.id.cb_tuesday)
    SmoothCheckBox mTuesday;
    @BindView(R.id.cb_wednesday)
    SmoothCheckBox mWednesday;
    @BindView(R.id.cb_thursday)
    SmoothCheckBox mThursday;
    @BindView(R.id.cb_friday)
    SmoothCheckBox mFriday;
    @BindView(R.id.cb_saturday)
    SmoothCheckBox mSaturday;
    @BindView(R.id.current_movement_name)
    TextView mCurrentMovementName;
    @BindView(R.id.select_sports_root)
    LinearLayout mSelectSportsRoot;
    @BindView(R.id.iv_arrow)
    ImageView mArrow;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.select_one_tv)
    TextView mOneTv;
    @BindView(R.id.select_two_tv)
    TextView mTwoTv;
    @BindView(R.id.select_three_tv)
    TextView mThreeTv;

    /**
     * -1 marks a reminder that is not stored yet, and saveData replaces it with the id returned by
     * insertReminder. It is 0 when the intent carries no such extra.
     */
    private long reminderId;
    /**
     * Hour and minute are edited here and copied onto every detail and the ReminderClass only when
     * saving.
     */
    private int hour;
    private int minute;
    private int courseId;
    /**
     * Null until showDetails accepts a list of exactly seven records.
     */
    private List<ReminderDetail> reminderDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_reminder;
    }

    @Override
    protected void initListeners() {
        reminderId = getIntent().getLongExtra("KEY_REMINDER_ID", 0);

        // The delete icon is hidden for a reminder that is not stored yet, and also when at most
        // one reminder exists, so the last one cannot be removed from here.
        if(ReminderClasses.getAllReminderClasses().size()<=1 || reminderId==-1){
            mDelete.setVisibility(View.GONE);
        }

        ((ReminderDetailContracts.ReminderDetailPresenter) presenter).loadDetails(reminderId);

        // onCheckedChanged ignores events until the seven-item list is in place, so attaching the
        // listeners after the load request is harmless.
        mSunday.setOnCheckedChangeListener(this);
        mMonday.setOnCheckedChangeListener(this);
        mTuesday.setOnCheckedChangeListener(this);
        mWednesday.setOnCheckedChangeListener(this);
        mThursday.setOnCheckedChangeListener(this);
        mFriday.setOnCheckedChangeListener(this);
        mSaturday.setOnCheckedChangeListener(this);

        // The three course choices show the names for indices 0, 1 and 2, the same indices that
        // selectCourse receives from the click handler.
        mOneTv.setText(SportsCourses.getCourseName(0));
        mTwoTv.setText(SportsCourses.getCourseName(1));
        mThreeTv.setText(SportsCourses.getCourseName(2));
    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new ReminderEditPresenterImpl();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event){
        finish();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Changes are ignored until the seven per-day records are loaded, so an early callback
        // never indexes a missing list.
        if(reminderDetails==null || reminderDetails.size()!=7){
            return;
        }
        // Maps each checkbox id to its weekday index. For example, ticking Wednesday sets
        // reminderDetails.get(3) to checked.
        switch (checkBox.getId()){
            case R.id.cb_sunday:
                reminderDetails.get(0).setIsChecked(isChecked);
                break;

            case R.id.cb_monday:
                reminderDetails.get(1).setIsChecked(isChecked);
                break;

            case R.id.cb_tuesday:
                reminderDetails.get(2).setIsChecked(isChecked);
                break;

            case R.id.cb_wednesday:
                reminderDetails.get(3).setIsChecked(isChecked);
                break;

            case R.id.cb_thursday:
                reminderDetails.get(4).setIsChecked(isChecked);
                break;

            case R.id.cb_friday:
                reminderDetails.get(5).setIsChecked(isChecked);
                break;

            case R.id.cb_saturday:
                reminderDetails.get(6).setIsChecked(isChecked);
                break;
        }
    }

    @Override
    public void showDetails(List<ReminderDetail> reminderDetails) {
        // A list of any other size is dropped, and the screen keeps its previous state.
        if(reminderDetails.size()==7){
            // The list is stored before the checkboxes are set, so any change callback they raise
            // already finds it.
            this.reminderDetails = reminderDetails;
            // Course and time are read from the Sunday record alone, and save writes the same
            // values back to all seven records.
            courseId = reminderDetails.get(0).getCourseId();
            mCurrentMovementName.setText(ReminderClasses.getCourseName(courseId));
            hour = reminderDetails.get(0).getHour();
            minute = reminderDetails.get(0).getMinute();
            mSunday.setChecked(reminderDetails.get(0).getIsChecked());
            mMonday.setChecked(reminderDetails.get(1).getIsChecked());
            mTuesday.setChecked(reminderDetails.get(2).getIsChecked());
            mWednesday.setChecked(reminderDetails.get(3).getIsChecked());
            mThursday.setChecked(reminderDetails.get(4).getIsChecked());
            mFriday.setChecked(reminderDetails.get(5).getIsChecked());
            mSaturday.setChecked(reminderDetails.get(6).getIsChecked());

            mTime.setText(timeFormat(hour,minute));
        }
    }

    private void selectCourse(int index){
        // A different course is copied onto all seven records. Picking the current course only
        // updates the label and closes the picker.
        if(this.courseId!=index){
            this.courseId = index;
            for(ReminderDetail r : reminderDetails){
                r.setCourseId(courseId);
            }
        }
        mCurrentMovementName.setText(ReminderClasses.getCourseName(index));
        collapseCoursePicker();
    }

    private void collapseCoursePicker() {
        // Turns the arrow from 90 back to 0 degrees and swaps the choice list for the current
        // course name. The opening branch in onViewClicked does the reverse.
        AnimationUtil.rotate(mArrow, 90, 0).start();
        mSelectSportsRoot.setVisibility(View.GONE);
        mCurrentMovementName.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.training_program_back, R.id.iv_delete,
            R.id.reminders_for, R.id.select_one_tv, R.id.select_two_tv, R.id.select_three_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.training_program_back:
                finish();
                break;
            case R.id.iv_delete:
                // Deletion runs only for an id found in storage; otherwise the click does nothing.
                if(ReminderClasses.getReminderClassById(reminderId)!=null){
                    List<ReminderClass> reminderClasses = ReminderClasses.getAllReminderClasses();
                    // Removes the first matching summary row, then every detail row carrying that
                    // id, and closes the screen with a success message.
                    for (int i = 0; i < reminderClasses.size(); i++) {
                        if (reminderClasses.get(i).getId() == reminderId) {
                            ReminderClasses.getReminderClassDao().delete(reminderClasses.get(i));
                            break;
                        }
                    }
                    List<ReminderDetail> allDetails = ReminderDetails.getAllReminderDetails();
                    for (int i = 0; i < allDetails.size(); i++) {
                        if (allDetails.get(i).getRemindId() == reminderId) {
                            ReminderDetails.getReminderDetailDao().delete(allDetails.get(i));
                        }
                    }
                    Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.reminders_for:
                // Toggles the course picker: it closes if it is showing, and otherwise it opens
                // with the arrow turning from 0 to 90 degrees.
                if (mSelectSportsRoot.getVisibility() == View.VISIBLE) {
                    collapseCoursePicker();
                } else {
                    AnimationUtil.rotate(mArrow, 0, 90).start();
                    mCurrentMovementName.setVisibility(View.GONE);
                    mSelectSportsRoot.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_one_tv:
                selectCourse(0);
                break;
            case R.id.select_two_tv:
                selectCourse(1);
                break;
            case R.id.select_three_tv:
                selectCourse(2);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_time})
    void onclick(View view){
        switch (view.getId()){
            case R.id.ll_time:
                // The picker opens on the current hour and minute.
                final TimePickFragment timePicker = new TimePickFragment();
                timePicker.selectedHour = this.hour;
                timePicker.selectedMinute = this.minute;
                timePicker.timeListener = new TimePickFragment.TimeSelectListener(){
                    @Override
                    public void onTimeSelected(String hourString, String minuteString){
                        // The label uses the picker's strings as given, while hour and minute are
                        // parsed to ints. The new time stays in these fields until save, even
                        // though "EVENT_REMINDER" is posted as soon as a time is picked.
                        mTime.setText(hourString.concat(":".concat(minuteString)));
                        hour = Integer.parseInt(hourString);
                        minute = Integer.parseInt(minuteString);
                        EventBus.post("EVENT_REMINDER");
                    }
                };
                timePicker.show(this.getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    /**
     * Pads each part to two digits: hour 7 and minute 5 give "07:05", while 13 and 30 stay
     * "13:30".
     */
    private String timeFormat(int hour, int minute){
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);

        if(hourStr.length()<2){
            hourStr = "0".concat(hourStr);
        }
        if(minuteStr.length()<2){
            minuteStr = "0".concat(minuteStr);
        }

        return hourStr.concat(":").concat(minuteStr);
    }

    @OnClick(R.id.tv_save)
    public void saveData(View view) {
        try
        {
            // cleanStatus stays true only while no day is ticked, and the summary row's checked
            // flag is its negation. Ticking just Monday gives cleanStatus false and isChecked
            // true.
            boolean cleanStatus = true;
            for (ReminderDetail r : reminderDetails){
                cleanStatus = cleanStatus&&!r.getIsChecked();
            }
            // A new reminder is inserted first so that its returned id can be stamped onto each
            // detail before the details themselves are inserted.
            if(reminderId==-1){
                ReminderClass rc = new ReminderClass();
                rc.setCourseId(courseId);
                rc.setMinute(minute);
                rc.setHour(hour);
                rc.setIsChecked(!cleanStatus);
                reminderId = ((ReminderDetailContracts.ReminderDetailPresenter)presenter).insertReminder(rc);
                for (ReminderDetail r : reminderDetails){
                    r.setRemindId(reminderId);
                    r.setHour(hour);
                    r.setMinute(minute);
                }
                ((ReminderDetailContracts.ReminderDetailPresenter)presenter).insertDetails(reminderDetails);
            }else {
                // For an existing reminder, the details are saved with the current time, then the
                // summary row is reloaded by id and updated with course, time and checked flag.
                for (ReminderDetail r : reminderDetails){
                    r.setHour(hour);
                    r.setMinute(minute);
                }
                ((ReminderDetailContracts.ReminderDetailPresenter)presenter).saveDetails(reminderDetails);
                ReminderClass rc = ReminderClasses.getReminderClassById(reminderId);
                rc.setCourseId(courseId);
                rc.setMinute(minute);
                rc.setHour(hour);
                rc.setIsChecked(!cleanStatus);
                ((ReminderDetailContracts.ReminderDetailPresenter)presenter).saveReminder(rc);
            }
        }
        catch (Exception e)
        {
            // Any exception is logged, and the screen stays open with no success message.
            Logger.logError(e);
            return;
        }
        Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
        finish();
    }

}
