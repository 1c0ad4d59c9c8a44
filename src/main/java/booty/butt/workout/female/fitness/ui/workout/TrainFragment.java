/*
 * Shows the workout tab as one RecyclerView whose adapter holds a summary, the user's courses and
 * recommended courses, each pushed in by the presenter through a show method. Taps on adapter
 * items come back through onItemClick, which uses a numeric type code to open the record screen, a
 * course's detail screen or the weekly plan screen. String events from the Otto bus ask the
 * presenter to award the weekly goal or refresh the summary. initListeners must run before any
 * show method, because each of those dereferences the adapter it creates.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.base.BaseMvpFragment;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.model.SportsCourse;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutSeparatorDecoration;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutTrainingAdapter;
import booty.butt.workout.female.fitness.ui.workout.contract.CourseContract;
import booty.butt.workout.female.fitness.ui.workout.dialog.UpgradeDialog;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.presenter.TrainPresenter;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.util.DisplayUtils;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.List;

public class TrainFragment extends BaseMvpFragment implements ItemClickAdapter.OnItemClickListener, CourseContract.CourseModel {

    @BindView(R.id.rv_train_content) RecyclerView mTrainList;
    @BindView(R.id.textView) TextView mTitle;

    private WorkoutTrainingAdapter adapter;

    /**
     * getActivity() returns null once the fragment is detached, so in that case the dialog is
     * skipped instead of crashing; level is formatted into the tips string.
     */
    @Override public void showUpgradeTips(int level) {
        if (getActivity() != null) {
            UpgradeDialog dialog = UpgradeDialog.newInstance(getActivity().getSupportFragmentManager())
                    .enableCancel();
            dialog.content = DisplayUtils.getFormattedString(R.string.exp_upgrade_tips, level);
            dialog.showDialog();
        }
    }

    @Override public void onItemClick(int type, int position, View view) {
        if (type == 247) {
            AppsFlyerTracker.getInstance().trackEvent("click_train_record");
            // 预览历史记录界面
            ActivityNavigator.navigateTo(getActivity(), TrainRecordingActivity.class, null);
        } else if (type == 601) {
            // Adapter positions include header rows, so they are shifted to a course index: with
            // one header, position 3 becomes course 2.
            int realPos = position - adapter.getHeaderCount();
            SportsCourse course = ((CourseContract.CoursePresenter) presenter).getCourse(realPos);
            // The intent carries no extras, so the selected course reaches WorkoutDetailsActivity
            // only through the shared CourseActionHolder singleton, and it must be set before
            // startActivity.
            CourseActionHolder.getInstance().course = course;
            Intent intent = new Intent(getActivity(), WorkoutDetailsActivity.class);

            // Shared-element transitions and View.getTransitionName exist only from API 21, so
            // older devices get a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View bgIV = view.findViewById(R.id.img_course_bg);
                View titleTV = view.findViewById(R.id.tv_course_name);
                View timeTV = view.findViewById(R.id.tv_course_time);
                View calTV = view.findViewById(R.id.tv_course_k_cal);
                View levelTV = view.findViewById(R.id.tv_level);
                String radioTag = bgIV.getTransitionName();
                String titleTag = titleTV.getTransitionName();
                String timeTag = timeTV.getTransitionName();
                String calTag = calTV.getTransitionName();
                String levelTag = levelTV.getTransitionName();
                Pair<View, String> radioPair = new Pair<>(bgIV, radioTag);
                Pair<View, String> titlePair = new Pair<>(titleTV, titleTag);
                Pair<View, String> timePair = new Pair<>(timeTV, timeTag);
                Pair<View, String> calPair = new Pair<>(calTV, calTag);
                Pair<View, String> levelPair = new Pair<>(levelTV, levelTag);
                // Each pair maps a row view to its own transition name, so the tapped row's
                // background, title, time, calories and level can animate into the next screen.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                        radioPair, titlePair, timePair, calPair, levelPair).toBundle());
            } else {
                startActivity(intent);
            }

            BaseTracker.trackCourseClick(course.getCourseId(), course.getName());
        }

        // This is a separate if rather than an else-if, but the type codes differ, so at most one
        // branch runs per tap.
        if (type == 258) {
            AppsFlyerTracker.getInstance().trackEvent("click_weeklygoal");
            ActivityNavigator.navigateTo(getActivity(), MakingTrainingPlansActivity.class, null);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override protected void initListeners() {
        mTitle.setText(R.string.work_out);

        mTrainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTrainList.addItemDecoration(new WorkoutSeparatorDecoration());
        adapter = new WorkoutTrainingAdapter();
        mTrainList.setAdapter(adapter);
        // The adapter gets two listeners: clickListener wraps this fragment in a
        // CourseClickListener, and listener is this fragment itself, which receives onItemClick.
        adapter.clickListener = new CourseClickListener(this);
        adapter.listener = this;
    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new TrainPresenter();
    }

    @Override
    public void showSummary(TrainingSummary summary) {
        // Each show method replaces one adapter field and then redraws the whole list with
        // notifyDataSetChanged.
        adapter.statistics = summary;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCourses(List<SportsCourse> courses) {
        adapter.myCourses = courses;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendedCourses(List<SportsCourse> courses) {
        adapter.trainCourses = courses;
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void receive(String data) {
        // Otto delivers every posted String here; only these two values trigger work, and both go
        // to the presenter cast to CoursePresenter.
        if (TextUtils.equals(data, "WEEK_PLAN_CHANGE")) {
            // 更改了每周计划
            ((CourseContract.CoursePresenter) presenter).awardWeekGoal();
        }
        if (TextUtils.equals(data, "PARTICIPATE_COURSE")) {
            ((CourseContract.CoursePresenter) presenter).refreshSummary();
        }
    }

    /**
     * The presenter gets the hosting activity as its context, which is null while the fragment is
     * detached.
     */
    @Override public Context getViewContext() {
        return getActivity();
    }
}
