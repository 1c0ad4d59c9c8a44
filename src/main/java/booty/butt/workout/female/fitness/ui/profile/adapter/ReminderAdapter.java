/*
 * Lists reminders, each showing an HH:mm time, a course name and a switch. Flipping the switch
 * writes the new state into that reminder and tells an optional listener. setReminders swaps in a
 * new list and refreshes all rows. Each bind reads one ReminderClass and attaches a listener that
 * holds that same object. Edits made through the switches therefore land in the list the caller
 * passed in, and the caller can persist them when notified.
 */
package booty.butt.workout.female.fitness.ui.profile.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.dao.ReminderClasses;
import booty.butt.workout.female.fitness.data.model.ReminderClass;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter extends ItemClickAdapter {
  /**
   * May be null; switch changes are then stored in the reminder but no one is notified.
   */
  public OnReminderChangedListener changeListener;
  private List<ReminderClass> reminders = new ArrayList<>();

  public final void setReminders(List<ReminderClass> list) {
    // Keeps the caller's list itself, not a copy, so switch edits are visible to the caller
    // through that list.
    this.reminders = list;
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return this.reminders.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
    super.onBindViewHolder(baseViewHolder, position);
    ReminderViewHolder reminderViewHolder = (ReminderViewHolder) baseViewHolder;
    final ReminderClass reminderClass = this.reminders.get(position);
    String hour = String.valueOf(reminderClass.getHour());
    String minute = String.valueOf(reminderClass.getMinute());
    // Pads single digits, so hour 7 and minute 5 become "07:05". Values 10 and above are left as
    // they are.
    if (hour.length() == 1) {
      hour = "0".concat(hour);
    }
    if (minute.length() == 1) {
      minute = "0".concat(minute);
    }
    reminderViewHolder.mTvRemindTime.setText(hour.concat(":").concat(minute));
    // Detach the listener of a recycled row so setChecked does not update its previous item.
    reminderViewHolder.mReminderSwitch.setOnCheckedChangeListener(null);
    reminderViewHolder.mReminderSwitch.setChecked(reminderClass.getIsChecked());
    reminderViewHolder.mReminderName.setText(ReminderClasses.getCourseName(reminderClass.getCourseId()));
    reminderViewHolder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Updates the bound reminder in place before notifying, so the listener sees the new
        // isChecked value.
        reminderClass.setIsChecked(isChecked);
        if (changeListener != null) {
          changeListener.onReminderChanged();
        }
      }
    });
  }

  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ReminderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.litm_reminder_itme, viewGroup, false));
  }

  static class ReminderViewHolder extends BaseViewHolder<ReminderClass> {
    @BindView(R.id.ll_reminder)
    LinearLayout mLlReminder;
    @BindView(R.id.reminder_name)
    TextView mReminderName;
    @BindView(R.id.reminder_switch)
    SwitchCompat mReminderSwitch;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;

    public ReminderViewHolder(View view) {
      super(view);
    }
  }

  public interface OnReminderChangedListener {
    void onReminderChanged();
  }
}
