/*
 * Dialog with a wheel of the strings from the week array resource. The caller sets
 * selectedPosition and listener before showing it. OK or Cancel reports the wheel's current index,
 * not its string, with a cancel flag, and then dismisses the dialog.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.util.DeviceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;

public class WeeksPicker extends BaseDialogFragment {
    public int selectedPosition = 0;
    public OnWeekPickedListener listener;
    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private ArrayList<String> weeks;

    @Override
    public int getLayoutId() {
        return R.layout.weeks_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        weeks = new ArrayList<>();
        // The labels are read through the application instance's resources, not the fragment's
        // context.
        String[] strings = FitnessApplication.getInstance().getResources().getStringArray(R.array.week);
        weeks.addAll(Arrays.asList(strings));
        mPicker.setData(weeks);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        // selectedPosition indexes into the week array, so it must be within its bounds.
        mPicker.setSelectedItemPosition(selectedPosition);
        mPicker.setIndicatorSize(DeviceUtil.dpToPx(1));
        mPicker.setItemSpace(DeviceUtil.dpToPx(50));
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        // Both buttons read the wheel, so Cancel also passes the current index, and the listener
        // must check the cancel flag.
        int currentItemPosition = mPicker.getCurrentItemPosition();
        if (listener != null)
            listener.onWeekPicked(view.getId() == R.id.tv_cancel, currentItemPosition);
        dismiss();
    }

    public interface OnWeekPickedListener {
        void onWeekPicked(boolean cancel, int currentItemPosition);
    }
}
