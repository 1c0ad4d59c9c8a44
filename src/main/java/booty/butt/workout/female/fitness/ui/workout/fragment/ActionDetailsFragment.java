/*
 * Shows the workout action currently held in WorkoutState: its name, its description with
 * paragraph spacing, its position counter and a looping frame animation, plus a secondary banner
 * from the host activity. initViews copies the index, total and action out of the WorkoutState
 * singleton, and initListeners fills the bound views from those copies. A back press either leaves
 * the video player's full screen or posts IntBox(2) on the EventBus. A String "TYPE_SHOW_BANNER"
 * bus event shows the banner if it was not ready at setup, and onDestroy stops the animation.
 */
package booty.butt.workout.female.fitness.ui.workout.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseWorkoutFragment;
import booty.butt.workout.female.fitness.base.MvpContract.PresenterContract;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.IntBox;
import booty.butt.workout.female.fitness.data.model.SportsAction;
import booty.butt.workout.female.fitness.ui.workout.WorkoutMainActivity;
import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutModelBase;
import booty.butt.workout.female.fitness.ui.workout.presenter.WorkoutPresenter;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutState;
import booty.butt.workout.female.fitness.ui.workout.session.WorkoutViewUtils;
import booty.butt.workout.female.fitness.util.CommonUtils;
import booty.butt.workout.female.fitness.util.FrameDrawableLoader;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.youtubeplayer.player.YouTubePlayerView;
import booty.butt.workout.female.fitness.youtubeplayer.utils.VideoPlayerUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.squareup.otto.Subscribe;

/**
 * 显示运动动作详细信息的页面
 */
public class ActionDetailsFragment extends BaseWorkoutFragment
        implements WorkoutModelBase, FragmentBackHandler {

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
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView mYouTubePlayerView;
    /**
     * These are a snapshot of WorkoutState taken in initViews, so later changes to the singleton
     * do not reach this page.
     */
    private int actionIndex = 0;
    private int actionTotal = 0;
    private SportsAction action;
    /**
     * Kept in a field so that onDestroy can stop the frame animation started in initListeners.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected final PresenterContract createPresenter() {
        return new WorkoutPresenter();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // actionIndex is 1-based in WorkoutState, which starts and resets it at 1, so the third of
        // ten actions passes 3 and 10 to the counter.
        actionIndex = WorkoutState.getInstance().actionIndex;
        actionTotal = WorkoutState.getInstance().actionTotal;
        action = WorkoutState.getInstance().currentAction;
    }

    @Override
    protected final void initListeners() {
        // Everything below needs an action. With none set, the views keep their layout defaults
        // and no animation is created.
        if (CommonUtils.isNotNull(action)) {
            Logger.log(tag, action);
            WorkoutViewUtils.setActionName(mActionTitleTv, action.getActionId());
            WorkoutViewUtils.setParagraphText(mActionDescTv, action.getActionId());
            WorkoutViewUtils.setActionCountText(mActionCountTv, actionIndex, actionTotal);
            // The switch buttons get an enabled state first and are then hidden, so this page
            // never shows them whatever that state is.
            WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView, actionIndex, actionTotal);
            // 隐藏左右切换按钮
            mLastView.setVisibility(View.GONE);
            mNextView.setVisibility(View.GONE);
            if (getActivity() != null) {
                // The host is assumed to be WorkoutMainActivity, and the cast throws
                // ClassCastException under any other activity. If the banner is not ready yet,
                // onShowBanner shows it when the bus event arrives.
                if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
                    ((WorkoutMainActivity) getActivity()).showSecondaryBanner(mBannerLayout);
                }
            }
            VideoPlayerUtils.init(getActivity());
            mActionAnimIv.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the player's space in the layout while the
            // animation is shown.
            mYouTubePlayerView.setVisibility(View.INVISIBLE);
            // 开始动作动画
            animationDrawable = FrameDrawableLoader.loadFrames(action);
            mActionAnimIv.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        getActivity().onBackPressed();
    }

    @Override
    public final boolean onBackPressed() {
        // Only leaving full screen consumes the press. Otherwise IntBox(2) goes out on the bus and
        // false lets normal back handling continue.
        boolean handled = false;
        if (mYouTubePlayerView.fullScreenHelper.isFullScreen) {
            mYouTubePlayerView.setFullScreen(false);
            mYouTubePlayerView.exitFullScreen();
            handled = true;
        } else {
            EventBus.post(new IntBox(2));
        }
        return handled;
    }

    /**
     * Otto delivers every posted String to this method. Only the exact value "TYPE_SHOW_BANNER"
     * shows the banner, and any other string is ignored.
     */
    @Subscribe
    public void onShowBanner(String event) {
        if (TextUtils.equals(event, "TYPE_SHOW_BANNER")) {
            ((WorkoutMainActivity) getActivity()).showSecondaryBanner(mBannerLayout);
        }
    }

    @Override
    public void onDestroy() {
        // The animation is stopped only if it was created and is running. When no action was set,
        // it was never created.
        if (CommonUtils.isNotNull(animationDrawable)
                && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        super.onDestroy();
    }

    @Override
    public final Context getViewContext() {
        return getActivity();
    }
}
