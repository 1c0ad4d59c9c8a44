/*
 * Connects a reminder row's time text, name text, on/off switch and container layout to the
 * holder's fields by resource id. The constructor fills the four fields from the row view, and
 * unbind sets them back to null. The null check on target lets only the first unbind call succeed.
 */
package booty.butt.workout.female.fitness.ui.profile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.ReminderViewHolder target;

  @UiThread
  public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder reminderViewHolder, View view) {
    this.target = reminderViewHolder;
    // Each lookup fails with the quoted field name if the id is absent or the view has a different
    // type, for example a non-SwitchCompat at reminder_switch.
    reminderViewHolder.mTvRemindTime = Utils.findRequiredViewAsType(view, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    reminderViewHolder.mReminderName = Utils.findRequiredViewAsType(view, R.id.reminder_name, "field 'mReminderName'", TextView.class);
    reminderViewHolder.mReminderSwitch = Utils.findRequiredViewAsType(view, R.id.reminder_switch, "field 'mReminderSwitch'", SwitchCompat.class);
    reminderViewHolder.mLlReminder = Utils.findRequiredViewAsType(view, R.id.ll_reminder, "field 'mLlReminder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.ReminderViewHolder reminderViewHolder = this.target;
    // Calling unbind again after the bindings have been cleared throws instead of passing
    // silently.
    if (reminderViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes any later unbind call take the exception path.
    this.target = null;
    reminderViewHolder.mTvRemindTime = null;
    reminderViewHolder.mReminderName = null;
    reminderViewHolder.mReminderSwitch = null;
    reminderViewHolder.mLlReminder = null;
  }
}
