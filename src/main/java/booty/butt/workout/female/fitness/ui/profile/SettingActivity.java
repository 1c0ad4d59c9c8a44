/*
 * Runs the settings screen. It supplies its layout and a settings presenter to the MVP base
 * activity and sets up the toolbar. Taps on five rows turn into analytics events, outgoing intents
 * or navigation. An event-bus subscription closes the screen when a FinishEvent arrives, and
 * setUpdateAvailable lets the presenter show or hide a new-version marker.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseMvpActivity;
import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.ui.profile.contract.SettingsContracts;
import booty.butt.workout.female.fitness.ui.profile.presenter.SettingsPresenterImpl;
import booty.butt.workout.female.fitness.util.AppVersionUtils;
import booty.butt.workout.female.fitness.util.StoreUtil;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

/**
 * The settings screen. The about-us branch casts the presenter to
 * SettingsContracts.SettingsPresenter, so createPresenter() must return that type or the cast
 * throws ClassCastException.
 */
public class SettingActivity extends BaseMvpActivity
        implements SettingsContracts.SettingsView {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_new)
    ImageView mNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.ll_feedback, R.id.ll_share, R.id.ll_rate_us, R.id.ll_about_us, R.id.ll_voice_option})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                AppsFlyerTracker.getInstance().trackEvent("click_feedback");
                AppVersionUtils.sendFeedback();
                break;
            case R.id.ll_share:
                // Builds a plain-text send intent with the app name as subject and wraps it in the
                // system chooser, so the user picks the receiving app on each share.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                //添加分享内容标题
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                //添加分享的内容
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "");
                //创建分享的Dialog
                Intent intent = Intent.createChooser(shareIntent, getString(R.string.common_share));
                // setFlags replaces the chooser intent's flags rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_rate_us:
                AppsFlyerTracker.getInstance().trackEvent("click_rate");
                StoreUtil.openAppStore("", "booty.butt.workout.female.fitness");
                break;
            case R.id.ll_about_us:
                AppsFlyerTracker.getInstance().trackEvent("click_about");
                // startActivity returns at once, so the presenter's refresh() is requested in the
                // same tap, right after the about screen is launched.
                ActivityNavigator.navigateTo(this, AboutUsActivity.class, null);
                ((SettingsContracts.SettingsPresenter) presenter).refresh();
                break;
            case R.id.ll_voice_option:
                // The voice options screen is opened through VoiceOptionActivity.start, which
                // builds the intent from this activity as context.
                VoiceOptionActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Titles the toolbar with the settings string and applies the status bar style; mToolbar
        // must already be bound when this runs.
        setupToolbar(mToolbar, R.string.common_setting);
        setStatusBarStyle(true);
    }

    @Override
    protected MvpContract.PresenterContract createPresenter() {
        return new SettingsPresenterImpl();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void setUpdateAvailable(boolean active) {
        // GONE rather than INVISIBLE, so the marker takes no layout space while no update is
        // flagged.
        mNew.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
