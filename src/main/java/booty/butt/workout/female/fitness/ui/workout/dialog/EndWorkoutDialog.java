/*
 * Confirmation dialog for quitting a workout, built from the dialog_end_workout layout. Its two
 * button handlers are wired up by the matching view binding class.
 */
package booty.butt.workout.female.fitness.ui.workout.dialog;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.EndWorkoutEvent;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.OnClick;

public class EndWorkoutDialog extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_end_workout;
    }

    /**
     * Each button dismisses first and then logs the choice. Quit also posts EndWorkoutEvent, on
     * which WorkoutMainActivity ends the session.
     */
    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        this.dismiss();
        AppsFlyerTracker.getInstance().trackEvent("click_quit_yes");
        EventBus.post(new EndWorkoutEvent());
    }

    /**
     * Cancel dismisses and logs "click_quit_no" but posts no event, so nothing listening for
     * EndWorkoutEvent is triggered.
     */
    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        this.dismiss();
        AppsFlyerTracker.getInstance().trackEvent("click_quit_no");
    }
}
