/*
 * Builds the pause screen from fragment_workout_pause. The resume button goes through the
 * activity's back handling. The ad container is filled when listeners are set up and again
 * whenever the string TYPE_SHOW_NATIVE arrives on the event bus. Both ad calls cast the host to
 * WorkoutMainActivity, so the fragment must be hosted there, and the activity also serves as the
 * view context.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseWorkoutFragment;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.IntBox;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.contract.DetailModel;
import booty.butt.workout.female.fitness.ui.workout.contract.DetailPresenter;
import booty.butt.workout.female.fitness.ui.workout.dialog.EndWorkoutDialog;
import booty.butt.workout.female.fitness.ui.workout.presenter.PausePresenter;

import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.squareup.otto.Subscribe;

/**
 * Pause step (5): shows the pause native ad; resume (or back) posts IntBox(1) so the ready screen
 * resumes the same action, and quit asks through EndWorkoutDialog.
 */
public class WorkoutPauseFragment extends BaseWorkoutFragment implements DetailModel, FragmentBackHandler {

    private FrameLayout mNativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workout_pause;
    }

    @Override
    protected void initListeners() {
        // getView() must be non-null, so this has to run after the fragment's view is created.
        mNativeLayout = getView().findViewById(R.id.native_layout);
        // Resume calls the activity's onBackPressed instead of acting itself, so resume and the
        // back key share one path.
        getView().findViewById(R.id.pause_resume).setOnClickListener(v -> getActivity().onBackPressed());
        getView().findViewById(R.id.pause_quit).setOnClickListener(v -> new EndWorkoutDialog().showDialog(getFragmentManager()));
        ((WorkoutMainActivity) getActivity()).showNativeAd(mNativeLayout);
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new PausePresenter();
    }

    /**
     * Otto matches subscribers by parameter type, so every posted String arrives here. Only
     * TYPE_SHOW_NATIVE has any effect.
     */
    @Subscribe
    public void onShowNative(String type) {
        if (TextUtils.equals(type, "TYPE_SHOW_NATIVE")) {
            ((WorkoutMainActivity) getActivity()).showNativeAd(mNativeLayout);
        }
    }

    @Override
    public boolean onBackPressed() {
        EventBus.post(new IntBox(1));
        // Returning false leaves the back press unconsumed, so it continues to the default
        // handling after the event is posted.
        return false;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
