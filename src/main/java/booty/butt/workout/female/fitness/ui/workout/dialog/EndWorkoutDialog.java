package booty.butt.workout.female.fitness.ui.workout.dialog;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.util.analytics.EventTracker;

import butterknife.OnClick;

public class EndWorkoutDialog extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_end_workout;
    }

    /**
     * Each button dismisses first and then logs the choice. Neither button does anything else in
     * this class.
     */
    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        this.dismiss();
        EventTracker.getInstance().trackEvent("click_quit_yes");
    }

    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        this.dismiss();
        EventTracker.getInstance().trackEvent("click_quit_no");
    }
}
