/*
 * Connects WorkReminderActivity to its layout. The constructor looks up each view by id in the
 * given root, casts it and stores it in the activity's fields, then attaches click listeners that
 * call the activity's handlers. The clickable views are also kept here so unbind can detach their
 * listeners; this includes save, reminders_for and back, which have no field on the activity.
 * unbind clears every field the constructor set and may run once, since a second call throws.
 * Lookups use the required variants, so a missing or wrongly typed view fails during construction
 * rather than later.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.widget.SmoothCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkReminderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and checks for null to detect a second call.
   */
  private WorkReminderActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View viewTime;
  private View viewDelete;
  private View viewSelectOne;
  private View viewSelectTwo;
  private View viewSelectThree;
  private View viewSave;
  private View viewRemindersFor;
  private View viewBack;

  @UiThread
  public WorkReminderActivity_ViewBinding(final WorkReminderActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, or a listener alone.
    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mRepeat'", TextView.class);
    target.mGroupSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'mGroupSunday'", ViewGroup.class);
    target.mGroupMonday = Utils.findRequiredViewAsType(source, R.id.ll_monday, "field 'mGroupMonday'", ViewGroup.class);
    target.mGroupTuesday = Utils.findRequiredViewAsType(source, R.id.ll_tuesday, "field 'mGroupTuesday'", ViewGroup.class);
    target.mGroupWednesday = Utils.findRequiredViewAsType(source, R.id.ll_wednesday, "field 'mGroupWednesday'", ViewGroup.class);
    target.mGroupThursday = Utils.findRequiredViewAsType(source, R.id.ll_thursday, "field 'mGroupThursday'", ViewGroup.class);
    target.mGroupFriday = Utils.findRequiredViewAsType(source, R.id.ll_friday, "field 'mGroupFriday'", ViewGroup.class);
    target.mGroupSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'mGroupSaturday'", ViewGroup.class);
    target.mFont = Utils.findRequiredViewAsType(source, R.id.fl_font, "field 'mFont'", FrameLayout.class);
    // The time row is looked up once without a type so that the same instance can be cast into
    // timeGroup and also given its listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeGroup' and method 'onclick'");
    target.timeGroup = Utils.castView(view, R.id.ll_time, "field 'timeGroup'", ViewGroup.class);
    viewTime = view;
    // DebouncingOnClickListener hands a click to doClick and drops rapid repeat taps, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'mSunday'", SmoothCheckBox.class);
    target.mMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'mMonday'", SmoothCheckBox.class);
    target.mTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'mTuesday'", SmoothCheckBox.class);
    target.mWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'mWednesday'", SmoothCheckBox.class);
    target.mThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'mThursday'", SmoothCheckBox.class);
    target.mFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'mFriday'", SmoothCheckBox.class);
    target.mSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'mSaturday'", SmoothCheckBox.class);
    target.mCurrentMovementName = Utils.findRequiredViewAsType(source, R.id.current_movement_name, "field 'mCurrentMovementName'", TextView.class);
    target.mSelectSportsRoot = Utils.findRequiredViewAsType(source, R.id.select_sports_root, "field 'mSelectSportsRoot'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    // Delete and the three course labels all route to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_one_tv, "field 'mOneTv' and method 'onViewClicked'");
    target.mOneTv = Utils.castView(view, R.id.select_one_tv, "field 'mOneTv'", TextView.class);
    viewSelectOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_two_tv, "field 'mTwoTv' and method 'onViewClicked'");
    target.mTwoTv = Utils.castView(view, R.id.select_two_tv, "field 'mTwoTv'", TextView.class);
    viewSelectTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_three_tv, "field 'mThreeTv' and method 'onViewClicked'");
    target.mThreeTv = Utils.castView(view, R.id.select_three_tv, "field 'mThreeTv'", TextView.class);
    viewSelectThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Save, reminders_for and back get listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveData'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveData(clicked);
      }
    });
    // The course-picker header and the back button share onViewClicked with delete and the course
    // labels.
    view = Utils.findRequiredView(source, R.id.reminders_for, "method 'onViewClicked'");
    viewRemindersFor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_program_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the activity's fields can
    // still be nulled after the guard.
    WorkReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the activity.
    target.mTime = null;
    target.mRepeat = null;
    target.mGroupSunday = null;
    target.mGroupMonday = null;
    target.mGroupTuesday = null;
    target.mGroupWednesday = null;
    target.mGroupThursday = null;
    target.mGroupFriday = null;
    target.mGroupSaturday = null;
    target.mFont = null;
    target.timeGroup = null;
    target.mSunday = null;
    target.mMonday = null;
    target.mTuesday = null;
    target.mWednesday = null;
    target.mThursday = null;
    target.mFriday = null;
    target.mSaturday = null;
    target.mCurrentMovementName = null;
    target.mSelectSportsRoot = null;
    target.mArrow = null;
    target.mDelete = null;
    target.mOneTv = null;
    target.mTwoTv = null;
    target.mThreeTv = null;

    // Each stored click view loses its listener, whose anonymous class captures the activity, and
    // then its reference here is dropped.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectOne.setOnClickListener(null);
    viewSelectOne = null;
    viewSelectTwo.setOnClickListener(null);
    viewSelectTwo = null;
    viewSelectThree.setOnClickListener(null);
    viewSelectThree = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRemindersFor.setOnClickListener(null);
    viewRemindersFor = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
