/*
 * Lets the user set a weekly goal made of a start day of the week and a number of training days.
 * showWeekPlan fills both text views from a WeekPlan and stores the values. Tapping either view
 * opens a picker preselected to the stored value, with this activity handed to the picker's
 * listener. Save passes both values to the presenter, posts WEEK_PLAN_CHANGE on the event bus and
 * closes the screen. initListeners must run before showWeekPlan, because showWeekPlan uses the
 * format string and day names that initListeners loads.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.WeekPlan;
import booty.butt.workout.female.fitness.ui.workout.contract.PlanContract;
import booty.butt.workout.female.fitness.ui.workout.presenter.WeeklyGoalPresenter;
import booty.butt.workout.female.fitness.ui.workout.widget.DaysPicker;
import booty.butt.workout.female.fitness.ui.workout.widget.WeeksPicker;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;
import booty.butt.workout.female.fitness.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

public class MakingTrainingPlansActivity extends BaseMvpActivity
        implements PlanContract.PlanModel {
    @BindView(R.id.tv_days)
    TextView mStartDays;
    @BindView(R.id.tv_week_days)
    TextView mTrainingDays;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    private DaysPicker trainingDaysPicker;
    private WeeksPicker startDayPicker;

    /**
     * The common_num_day format receives trainingDays as its only argument.
     */
    String dayCountFormat;
    /**
     * Indexed directly by startDay, so startDay must be a valid index into the week array.
     */
    String[] weekDayNames;
    /**
     * A one-based count of days, turned into a zero-based picker row when the picker opens.
     */
    int trainingDays;
    /**
     * A zero-based weekday index. It stays 0, like trainingDays, until showWeekPlan sets it.
     */
    int startDay;


    @Override
    protected final int getLayoutId() {
        // On API 21 and above, content is laid out behind a transparent status bar. On KitKat, the
        // status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_making_training_plans;
    }

    @Override
    public final void showWeekPlan(WeekPlan weekPlan) {
        startDay = weekPlan.getStartDay();
        mStartDays.setText(weekDayNames[startDay]);

        trainingDays = weekPlan.getDays();
        mTrainingDays.setText(String.format(dayCountFormat, trainingDays));
    }

    @Override
    protected final void initListeners() {
        dayCountFormat = getResources().getString(R.string.common_num_day);

        weekDayNames = FitnessApplication.getInstance().getResources().getStringArray(R.array.week);
        // The toolbar's back button simply closes this screen.
        mToolbar.setFinishListener(() -> finish());
        mToolbar.showBackButton();
        mToolbar.setTitle(R.string.set_weekly_goal);
        startDayPicker = new WeeksPicker();
        startDayPicker.listener = new MakingPlansWeeksListener(this);
        trainingDaysPicker = new DaysPicker();
        trainingDaysPicker.listener = new MakingPlansDaysListener(this);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @OnClick({R.id.tv_week_days, R.id.tv_days, R.id.tv_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_days:
                AppsFlyerTracker.getInstance().trackEvent("click_weeklygoal_startday");
                // startDay is already zero-based, so it is used as the picker row unchanged.
                startDayPicker.selectedPosition = startDay;
                startDayPicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_week_days:
                AppsFlyerTracker.getInstance().trackEvent("click_weeklygoal_days");
                // The days picker is zero-based, so 3 training days preselects row 2.
                trainingDaysPicker.selectedPosition = trainingDays - 1;
                trainingDaysPicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_save:
                AppsFlyerTracker.getInstance().trackEvent("click_weeklygoal_save");
                ((PlanContract.PlanPresenter) presenter).updateWeekPlan(startDay, trainingDays);
                // The string event is posted before finish, while this activity is still running.
                EventBus.post("WEEK_PLAN_CHANGE");
                finish();
                break;
        }
    }

    @Override
    protected final MvpContract.PresenterContract createPresenter() {
        return new WeeklyGoalPresenter();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
