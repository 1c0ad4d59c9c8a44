/*
 * Fragment serving two view contracts: ProfileCardView, fed by the presenter from createPresenter,
 * and FitnessUserView, fed by a second presenter it holds itself. It attaches that user presenter
 * in initListeners, refreshes it on every onResume so the card is reloaded whenever the tab
 * returns to the front, and destroys it in onDestroy. showUser turns the user's level and growth
 * into the card's texts and bar. onClick routes taps on the card's rows to a dialog, activities or
 * the store.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.model.FitnessUser;
import booty.butt.workout.female.fitness.ui.main.PhysicalActivity;
import booty.butt.workout.female.fitness.ui.profile.contract.FitnessUserContracts;
import booty.butt.workout.female.fitness.ui.profile.contract.ProfileCardContracts;
import booty.butt.workout.female.fitness.ui.profile.dialog.GrowthRecordingDialog;
import booty.butt.workout.female.fitness.ui.profile.presenter.ProfilePresenterImpl;
import booty.butt.workout.female.fitness.ui.profile.presenter.UserPresenterImpl;
import booty.butt.workout.female.fitness.ui.workout.TrainRecordingActivity;
import booty.butt.workout.female.fitness.util.ExpTable;
import booty.butt.workout.female.fitness.util.StoreUtil;

/**
 * The profile tab: the user's score and level card (UserPresenterImpl), the new-version dot
 * (ProfilePresenterImpl) and the links to growth and workout records, physical data, settings and
 * reminders.
 */
public class ProfileFragment extends BaseMvpFragment
        implements ProfileCardContracts.ProfileCardView, FitnessUserContracts.FitnessUserView {
    TextView mScore, mLowLevel, mHeightLevel, mLevelStart, mLevelEnd, mLevelLack, mTitle;
    ProgressBar mProgress;
    ViewGroup mGroup;
    ImageView mPoint;

    /**
     * The base class does not manage this presenter, so this fragment attaches, refreshes and
     * destroys it itself.
     */
    private final UserPresenterImpl userPresenter = new UserPresenterImpl();

    @Override public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override public void initListeners() {
        userPresenter.attachView(this);
    }

    @Override public MvpContract.PresenterContract createPresenter() {
        return new ProfilePresenterImpl();
    }

    @Override public void onResume() {
        super.onResume();
        userPresenter.refresh();
    }

    @Override public void onDestroy() {
        userPresenter.destroy();
        super.onDestroy();
    }

    @Override public Context getViewContext() {
        return getActivity();
    }

    @Override public void setUpdateAvailable(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space.
        mPoint.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /** Score = growth; the bar runs from this level's total exp to the next level's. */
    @Override public void showUser(FitnessUser user) {
        int level = user.getLevel();
        int start = ExpTable.getTotalExpForLevel(level);
        int end = ExpTable.getTotalExpForLevel(level + 1);
        mScore.setText(String.valueOf(user.getGrowth()));
        mLowLevel.setText(getString(R.string.profile_level, level));
        mHeightLevel.setText(getString(R.string.profile_level, level + 1));
        mLevelStart.setText(String.valueOf(start));
        mLevelEnd.setText(String.valueOf(end));
        // Growth still needed for the next level: end minus current growth.
        mLevelLack.setText(getString(R.string.profile_level_lack, end - user.getGrowth()));
        // Both bar values are relative to start. E.g. start 100, end 250, growth 160 gives max 150
        // and progress 60, and the text above shows 90.
        mProgress.setMax(end - start);
        mProgress.setProgress(user.getGrowth() - start);
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_new_point:
                // Opens the store page for the package name passed as the second argument.
                StoreUtil.openAppStore("", "booty.butt.workout.female.fitness");
                break;
            case R.id.tv_recoding:
                new GrowthRecordingDialog().showDialog(getFragmentManager());
                break;
            case R.id.tv_workout_recording:
                // No extras are passed to the screens opened here.
                ActivityNavigator.navigateTo(getActivity(), TrainRecordingActivity.class, null);
                break;
            case R.id.tv_physical:
                ActivityNavigator.navigateTo(getActivity(), PhysicalActivity.class, null);
                break;
            case R.id.tv_setting:
                ActivityNavigator.navigateTo(getActivity(), SettingActivity.class, null);
                break;
            case R.id.tv_reaminder:
                // The reminder row opens VoiceOptionActivity through that class's own start
                // helper.
                VoiceOptionActivity.start(getActivity());
                break;
        }
    }
}
