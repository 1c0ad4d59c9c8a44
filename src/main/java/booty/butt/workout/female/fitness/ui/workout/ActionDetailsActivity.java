/*
 * Shows one workout action at a time from the list in CourseActionHolder, starting at the index
 * passed in EXTRA_ACTION_DETAILS_POSITION. initViews copies the actions and sets the index, and
 * initListeners checks that copy. If the copy is empty, initListeners closes the screen; otherwise
 * it shows the current action and loads a banner. The previous and next buttons move the index and
 * redraw the frame animation, title, description, counter and switch buttons through
 * showCurrentAction. The screen is kept on only while resumed, and onDestroy stops the animation
 * and releases the banner.
 */
package booty.butt.workout.female.fitness.ui.workout;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ads.BannerAdsManager;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.event.model.ModeHolder;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.ui.workout.session.CourseActionHolder;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.FrameDrawableLoader;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.youtubeplayer.helper.YouTubeActivityHelper;
import booty.butt.workout.female.fitness.youtubeplayer.player.YouTubePlayerController;
import booty.butt.workout.female.fitness.youtubeplayer.player.YouTubePlayerView;
import booty.butt.workout.female.fitness.youtubeplayer.utils.VideoPlayerUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Action details
 */
public class ActionDetailsActivity extends BaseActivity {

    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;

    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;

    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;

    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;

    @BindView(R.id.btn_action_switch_last)
    View mLastView;

    @BindView(R.id.btn_action_switch_next)
    View mNextView;


    @BindView(R.id.youtube_player_view)
    YouTubePlayerView mYouTubePlayerView;

    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * This is created only when actions is non-empty, so it can still be null in onDestroy.
     */
    private BannerAdsManager bannerController;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_action_details;
    }

    private YouTubePlayerController youTubeController;
    private YouTubeActivityHelper youTubeHelper = new YouTubeActivityHelper(this);

    private ArrayList<SportsAction> actions = new ArrayList<>();

    private AnimationDrawable animation;

    /**
     * Zero-based index into actions of the action currently shown.
     */
    private int position = 0;

    /**
     * One-based partner of position, recomputed as position + 1 after every change to position,
     * and passed to the counter and the switch buttons.
     */
    private int displayIndex = 0;

    /**
     * Brings the frame animation to the front and hides the player with INVISIBLE, which keeps the
     * player's space in the layout. The animation field is replaced on each call, so onDestroy can
     * stop only the latest animation.
     */
    private void showAction(SportsAction action) {
        mActionAnimIv.setVisibility(View.VISIBLE);
        mYouTubePlayerView.setVisibility(View.INVISIBLE);

        animation = FrameDrawableLoader.loadFrames(action);
        mActionAnimIv.setImageDrawable(animation);
        animation.start();
    }

    @Override
    protected final void initViews() {
        if (CommonUtils.isNotNull(getIntent())) {
            // The index must lie within actions, because showCurrentAction reads
            // actions.get(position) directly.
            position = getIntent().getIntExtra("EXTRA_ACTION_DETAILS_POSITION", 0);
        }
        displayIndex = position + 1;

        // Copies the holder's entries into this activity's own list, which later steps read.
        actions.addAll(CourseActionHolder.getInstance().actions);
    }

    private void showCurrentAction() {
        if (CommonUtils.isNotEmpty(actions)) {
            SportsAction action = actions.get(position);
            if (CommonUtils.isNotNull(action)) {
                Logger.logWarn(tag, action.toString());
                VideoPlayerUtils.init(this);
                showAction(action);
                WorkoutViewUtils.setActionName(mActionTitleTv, action.getActionId());
                WorkoutViewUtils.setParagraphText(mActionDescTv, action.getActionId());
                // The counter and switch buttons receive the one-based index and the list size.
                // For example, position 2 of 5 actions passes 3 and 5.
                WorkoutViewUtils.setActionCountText(mActionCountTv, displayIndex, actions.size());
                WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView, displayIndex, actions.size());
            }
        }
    }

    @Override
    protected final void initListeners() {
        if (CommonUtils.isEmpty(actions)) {
            // With no actions there is nothing to show, so the screen closes before any view is
            // filled or any ad is requested.
            finish();
        } else {
            showCurrentAction();
            setStatusBarStyle(true);

            // The manager receives every string of the all_banner array. The banner container
            // becomes visible only after a load succeeds and is removed from layout on failure.
            bannerController = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
            bannerController.load(new BannerAdsManager.BannerListener() {
                @Override
                public void onLoaded() {
                    mBannerLayout.setVisibility(View.VISIBLE);

                    bannerController.show(mBannerLayout);
                }

                @Override
                public void onFailed() {
                    mBannerLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected final void loadData() {
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, back leaves full screen instead of closing the
        // activity.
        if (mYouTubePlayerView.fullScreenHelper.isFullScreen) {
            mYouTubePlayerView.setFullScreen(false);
            mYouTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toolbar back button
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        // The toolbar button reuses the back-key handling, including leaving full screen.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The animation is stopped before the base teardown. The banner listener is cleared before
        // destroy so that its callbacks no longer reach this activity's views.
        if (CommonUtils.isNotNull(animation) && animation.isRunning()) {
            animation.stop();
        }
        super.onDestroy();
        if (bannerController != null) {
            bannerController.clearListener();
            bannerController.destroy();
            bannerController = null;
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        // Any FinishEvent posted on the Otto bus closes this screen.
        finish();
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onLastAction() {
        if (isFastClick() || CommonUtils.isEmpty(actions)) {
            return;
        }

        // stepIndex is called with 0 for the previous button, and its result is used unclamped,
        // unlike in onNextAction.
        position = WorkoutViewUtils.stepIndex(0, position, actions.size());

        displayIndex = position + 1;

        showCurrentAction();
    }

    @Subscribe
    public void onModeEvent(ModeHolder modeHolder) {
        // Only MODE_MULTI reacts: any player is paused and the current action's frame animation is
        // shown again.
        if (modeHolder.value == ModeHolder.MODE_MULTI) {
            if (youTubeController != null) {
                youTubeController.pause();
            }
            showAction(actions.get(position));
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onNextAction() {
        if (isFastClick() || CommonUtils.isEmpty(actions)) {
            return;
        }

        // The step result is capped at actions.size() - 1. For example, with 4 actions the index
        // never passes 3.
        position = Math.min(WorkoutViewUtils.stepIndex(1, position, actions.size()), actions.size() - 1);

        displayIndex = position + 1;

        showCurrentAction();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-screen-on flag is removed on pause and added back in onResume, so it holds only
        // while the activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
