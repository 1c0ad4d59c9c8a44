/*
 * Dialog with a wheel listing the numbers 1 to 7. The caller sets selectedPosition and listener
 * before showing it. A tap on OK or Cancel reports the number under the wheel, together with
 * whether Cancel was tapped, and then dismisses the dialog.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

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

public class DaysPicker extends BaseDialogFragment {
    public int selectedPosition = 0;
    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private ArrayList<Integer> days;
    public OnDaysPickedListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.days_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        days = new ArrayList<>();
        // Index i holds i + 1, so selectedPosition 2 preselects 3; valid positions are 0 to 6.
        for (int i = 0; i < 7; i++) {
            days.add(i + 1);
        }
        mPicker.setData(days);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        mPicker.setIndicatorSize(DeviceUtil.dpToPx(1));
        mPicker.setItemSpace(DeviceUtil.dpToPx(50));
        mPicker.setSelectedItemPosition(selectedPosition);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        // Both buttons read the wheel, so Cancel also passes the current number, and the listener
        // must check the cancel flag.
        int currentItemPosition = mPicker.getCurrentItemPosition();
        if (listener != null)
            listener.onDaysPicked(view.getId() == R.id.tv_cancel, days.get(currentItemPosition));
        dismiss();
    }

    public interface OnDaysPickedListener {
        void onDaysPicked(boolean cancel, int days);
    }
}
