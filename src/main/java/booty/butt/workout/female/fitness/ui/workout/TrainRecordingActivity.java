/*
 * Runs the workout record screen on one RecyclerView adapter that the presenter fills with a
 * summary, a calendar map keyed by string, and day rows appended page by page. Scrolling near the
 * end calls loadRecords until onLoadFinished sets noMore, and showLoading toggles the adapter's
 * loading flag. A banner ad loads only when the app config's frequency allows it, and on success
 * the list gets bottom padding equal to the banner height. Depending on intent extras, going back
 * may open the health page or post rating events.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.BannerAdsManager;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.recyclerview.listener.EndlessScrollListener;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.model.CourseRecord;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.ui.main.PhysicalActivity;
import booty.butt.workout.female.fitness.ui.main.entity.Range;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutDividerDecoration;
import booty.butt.workout.female.fitness.ui.workout.adapter.WorkoutRecordAdapter;
import booty.butt.workout.female.fitness.ui.workout.contract.RecordContract;
import booty.butt.workout.female.fitness.ui.workout.summary.TrainingSummary;
import booty.butt.workout.female.fitness.ui.workout.summary.WorkoutDayInfo;
import booty.butt.workout.female.fitness.ui.workout.presenter.TrainRecordPresenter;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.widget.Toolbar;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the training calendar and a paged list of workout days. It loads more pages on scroll
 * until the presenter calls onLoadFinished.
 */
public class TrainRecordingActivity extends BaseMvpActivity implements RecordContract.RecordModel {

    @BindView(R.id.tv_recoding) RecyclerView mRecoding;
    @BindView(R.id.tool_bar) Toolbar mToolBar;
    @BindView(R.id.banner_layout) FrameLayout mBannerLayout;

    private WorkoutRecordAdapter adapter;
    private EndlessScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * onLoadFinished sets this once and nothing resets it, so after that no scroll triggers
     * another page request.
     */
    private boolean noMore;
    /**
     * Stays null unless the config allowed a banner, which is why onDestroy checks it.
     */
    private BannerAdsManager banner;

    @Override protected int getLayoutId() {
        return R.layout.activity_train_recording;
    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new TrainRecordPresenter();
    }

    @Override
    public void showProgress(TrainingSummary summary) {
        adapter.statistics = summary;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCalendarRecords(HashMap<String, CourseRecord> recordMap) {
        adapter.recordMap = recordMap;
        adapter.notifyDataSetChanged();

        // The calendar animation is enabled only when the launching intent set
        // START_WITH_ANIMATION; if the extra is absent it defaults to false.
        adapter.animateCalendar = getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendRecords(List<WorkoutDayInfo> records) {
        // 合并已存在的记录
        for (WorkoutDayInfo record : records) {
            // If a day is already listed and the new record is the first of its day, its total is
            // added to the existing entry. The flag is then cleared on the incoming record.
            if (adapter.items.contains(record)) {
                // Matching relies on WorkoutDayInfo equality through contains and indexOf.
                // Example: an existing day at 600000 ms and 50 calories, plus an incoming
                // first-of-day record of 300000 ms and 20 calories, leaves the existing entry at
                // 900000 ms and 70 calories.
                int index = adapter.items.indexOf(record);
                if (index != -1 && record.firstOfDay) {
                    adapter.items.get(index).durationMs += record.durationMs; adapter.items.get(index).calories += record.calories;
                }
                record.firstOfDay = false;
            }
        }
        // Every incoming record is appended, including matched ones, which now carry firstOfDay
        // false.
        adapter.items.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean visible) {
        Logger.logInfo(tag, "===============showBottom==========>>>1:" + visible);

        // The adapter flag is updated first, and then an insert or a removal is signalled at the
        // position equal to the current item count.
        adapter.loading = visible;
        if (visible) {
            adapter.notifyItemInserted(adapter.getItemCount());
        } else {
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    @Override
    public void onLoadFinished() {
        noMore = true;
    }

    @Override
    public void onNoMoreData() {
        Logger.logInfo(tag, "===============showNoMore==========>>>1:");

        // 提醒没有更多了
        Toast.makeText(this, R.string.common_no_more, Toast.LENGTH_SHORT).show();
    }

    @Override protected void initListeners() {
        mToolBar.setTitle(R.string.workout_record);
        mToolBar.showBackButton();
        mToolBar.setFinishListener(new Toolbar.FinishListener() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });

        adapter = new WorkoutRecordAdapter();
        layoutManager = new LinearLayoutManager(this);
        // onLoadMore requests a page only while noMore is false and a presenter exists.
        scrollListener = new EndlessScrollListener(layoutManager, adapter) {
            @Override
            public void onLoadMore() {
                Logger.logInfo(TrainRecordingActivity.this.tag, "============onLoadMore=============>>>1:");

                if (!noMore && presenter != null) {
                    ((RecordContract.RecordPresenter) presenter).loadRecords();
                }
            }
        };

        mRecoding.setLayoutManager(layoutManager);
        mRecoding.addItemDecoration(new WorkoutDividerDecoration());
        mRecoding.addOnScrollListener(scrollListener);
        mRecoding.setAdapter(adapter);

        setStatusBarStyle(false);


        // The banner is created only when AdsConfig allows the configured train-record frequency;
        // otherwise the banner layout stays as the layout file defines it.
        if (AdsConfig.shouldShow(FitnessApplication.getInstance().config.bannerTrainRecordFrequency)) {
            banner = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
            banner.load(new BannerAdsManager.BannerListener() {
                @Override
                public void onLoaded() {
                    mBannerLayout.setVisibility(View.VISIBLE);
                    banner.show(mBannerLayout);
                    // The banner height is read in a posted runnable, after layout has measured
                    // the banner that was just shown, because read at once it could still be zero.
                    // The list gets that much bottom padding so its last rows stay visible above
                    // the ad.
                    mBannerLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecoding.setPadding(0, 0, 0, mBannerLayout.getHeight());
                        }
                    });
                }

                @Override
                public void onFailed() {
                    // When loading fails, the banner space is hidden and any earlier padding is
                    // removed.
                    mBannerLayout.setVisibility(View.GONE);
                    mRecoding.setPadding(0, 0, 0, 0);
                }
            });
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override public Context getViewContext() {
        return this;
    }

    @Override public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when the next
        // screen starts or the events are posted.
        super.onBackPressed();
        Range oldRange = (Range) getIntent().getSerializableExtra("COMPLETE_COURSE");
        boolean health = getIntent().getBooleanExtra("GO_HEALTH_PAGE", false);
        // GO_HEALTH_PAGE takes precedence, and PhysicalActivity then receives the range, which may
        // be null; only without that extra is a non-null range posted on the bus, followed by the
        // SHOW_RATE string.
        if (health) {
            Intent intent = new Intent(this, PhysicalActivity.class);
            intent.putExtra("COMPLETE_COURSE", oldRange);
            startActivity(intent);
        } else if (oldRange != null) {
            // 通知显示评分
            EventBus.post(oldRange);
            EventBus.post("SHOW_RATE");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            // The listener is cleared before destroy so a late ad callback no longer reaches this
            // activity's views, and nulling the field makes a repeated check skip the block.
            banner.clearListener();
            banner.destroy();
            banner = null;
        }
    }
}
