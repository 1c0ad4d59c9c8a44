/*
 * A dialog fragment that shows two cyclic wheel pickers for hours and minutes and reports the
 * chosen pair as two-digit strings. Callers set selectedHour, selectedMinute and timeListener
 * before the view is created. onViewCreated builds the label lists first and only then configures
 * each picker, because the pickers are given those lists and start at the preset indexes. Tapping
 * ok reads each wheel's current position, maps it back to its label and passes both to the
 * listener before dismissing, while cancel only dismisses.
 */
package booty.butt.workout.female.fitness.ui.profile.wight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class TimePickFragment extends BaseDialogFragment {
  @BindView(R.id.wheel_hour) WheelPicker hourPicker;
  @BindView(R.id.wheel_minute) WheelPicker minutePicker;

  private ArrayList<String> hours;
  private ArrayList<String> minutes;
  public TimeSelectListener timeListener;
  /**
   * These are used directly as wheel positions, so they range from 0 to 23 and 0 to 59. For
   * example, selectedHour 7 starts the hour wheel on "07".
   */
  public int selectedHour;
  public int selectedMinute;

  @Override public final int getLayoutId() {
    return R.layout.fragment_time_pick;
  }

  @OnClick({ R.id.tv_ok, R.id.tv_cancel }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_ok:
        if (timeListener != null) {
          // Positions index the same lists that were given to the pickers, so index 5 on the
          // minute wheel maps to "05".
          int hourIndex = hourPicker.getCurrentItemPosition();
          int minuteIndex = minutePicker.getCurrentItemPosition();
          timeListener.onTimeSelected(hours.get(hourIndex), minutes.get(minuteIndex));
        }
        dismiss();
        break;
      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initHours();
    initMinutes();
    initHourPicker();
    initMinutePicker();
  }

  private void initMinutePicker() {
    minutePicker.setData(minutes);
    minutePicker.setIndicator(true);
    minutePicker.setVisibleItemCount(3);
    minutePicker.setAtmospheric(true);
    minutePicker.setCurved(true);
    minutePicker.setSelectedItemPosition(selectedMinute);
    minutePicker.setIndicatorSize(DeviceUtil.dpToPx(1));
    minutePicker.setItemSpace(DeviceUtil.dpToPx(50));
    minutePicker.setCyclic(true);
  }

  private void initHourPicker() {
    hourPicker.setData(hours);
    hourPicker.setIndicator(true);
    hourPicker.setVisibleItemCount(3);
    hourPicker.setAtmospheric(true);
    hourPicker.setCurved(true);
    hourPicker.setSelectedItemPosition(selectedHour);
    hourPicker.setIndicatorSize(DeviceUtil.dpToPx(1));
    hourPicker.setItemSpace(DeviceUtil.dpToPx(50));
    hourPicker.setCyclic(true);
  }

  private void initMinutes() {
    minutes = createMinutes();
  }

  private static ArrayList<String> createMinutes() {
    ArrayList<String> minutes = new ArrayList<>();
    for (int i = 0; i < 60; i++) {
      // Single digits get a leading zero so every label is two characters: 0 becomes "00" and 9
      // becomes "09", while 10 stays "10".
      if (i <= 9) minutes.add("0".concat(String.valueOf(i)));
      else minutes.add(String.valueOf(i));
    }
    return minutes;
  }

  private void initHours() {
    ArrayList<String> hours = new ArrayList<>();
    for (int i = 0; i < 24; i++) {
      if (i <= 9) hours.add("0".concat(String.valueOf(i)));
      else hours.add(String.valueOf(i));
    }
    this.hours = hours;
  }

  public interface TimeSelectListener {
    void onTimeSelected(String hour, String minute);
  }
}
