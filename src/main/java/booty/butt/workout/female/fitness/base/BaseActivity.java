/*
 * Base screen for the app's activities. onCreate wraps the subclass layout in a shared frame,
 * binds views, then runs the initViews, initListeners and loadData hooks in that order. navigateTo
 * caches fragments by class name in fragments and reuses them on later calls. Between onResume and
 * onPause the activity listens to HomeKeyObserver, whose updates reach the onForeground and
 * onBackground hooks. onStop records whether the app is still in the foreground, which decides
 * whether the follow screen opens; onStart compares against that record to report a return.
 * Helpers adjust the system bars and debounce clicks.
 */
package booty.butt.workout.female.fitness.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.receiver.HomeKeyObserver;
import booty.butt.workout.female.fitness.receiver.SystemDialogState;
import booty.butt.workout.female.fitness.ui.splash.FollowActivity;
import booty.butt.workout.female.fitness.ui.workout.navigation.PageNavigator;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.analytics.AppsFlyerTracker;

import butt.workout.female.fitness.booty.ads.FitnessAds;

import butterknife.ButterKnife;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

abstract public class BaseActivity extends AppCompatActivity implements PageNavigator, Observer {

    /**
     * Set to the runtime subclass's simple name in onCreate.
     */
    protected String tag;//TAG name
    /**
     * Set only by checkNavigationBar. While it stays false, hideSystemUi and showSystemUi do
     * nothing.
     */
    protected boolean hasNavigationBar;
    /**
     * Created on the first navigateTo that builds a fragment. Insertion order is kept, so
     * countVisibleFragments walks fragments in the order they were first shown.
     */
    protected LinkedHashMap<String, BaseFragment> fragments;
    /**
     * Refreshed at the end of onCreate. While it is true, onStop never opens the follow screen.
     */
    protected boolean nativeAdShown = true;                 // native ad shown in the activity
    private boolean debounceEnabled = true;                 // debounce click flag
    private long lastClickTime;                             // last debounce click time
    protected boolean stopCheckEnabled = true;             // allows the follow screen on stop
    protected boolean startCheckEnabled = true;            // allows the foreground callback on start
    private boolean foregroundAtStop = true;               // result of FitnessApplication.isAppForeground() at the last stop

    /**
     * 初始化Toolbar
     */
    protected final void setupToolbar(Toolbar toolbar, int titleResId) {

        if (toolbar != null) {
            toolbar.setTitle(titleResId);
            setSupportActionBar(toolbar);
        }
        // Read back even when toolbar is null, so an action bar from the theme still gets the up
        // arrow and back icon. onOptionsItemSelected finishes the activity when that arrow is
        // tapped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_back_b);
        }
    }

    /**
     * Takes the cached instance for clazz, or creates one through its no-argument constructor and
     * caches it. The fragment is added to content_layout with fade animations only if it is not
     * already added, so a repeat call for a shown fragment does nothing. commitAllowingStateLoss
     * lets the add happen even after the state is saved. Any exception, such as a class without a
     * public no-argument constructor, is printed, and nothing is cached or shown.
     */
    @Override
    public final void navigateTo(Class<? extends BaseFragment> clazz, boolean addToBackStack) {

        try {
            BaseFragment fragment = null;
            if (fragments != null && fragments.containsKey(clazz.getName())) {
                fragment = fragments.get(clazz.getName());
            } else {
                fragment = clazz.newInstance();
                if (fragments == null)
                    fragments = new LinkedHashMap<>();
                fragments.put(clazz.getName(), fragment);
            }
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .add(R.id.content_layout, fragment);
                if (addToBackStack) {
                    // With a null name, a Back press pops exactly this add.
                    transaction.addToBackStack(null);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A value of -1 is ignored and the current content stays. onCreate passes a View instead, so
     * this override is not involved there.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (layoutResID != -1) {
            super.setContentView(layoutResID);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requested before any content view is set, which requestFeature requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }

        tag = getClass().getSimpleName();

        // With a layout id of 0, no content is set here and the subclass must set its own.
        if (getLayoutId() != 0) {

            // The subclass layout is inflated straight into fl_content inside activity_base, and
            // the wrapper becomes the content view.
            View baseView = View.inflate(this, R.layout.activity_base, null);
            FrameLayout frameLayout = (FrameLayout) baseView.findViewById(R.id.fl_content);
            View.inflate(this, getLayoutId(), frameLayout);
            setContentView(baseView);
        }

        // Binding runs after the content exists so the bound views can be found. The three hooks
        // then run in order, and BaseMvpActivity relies on initViews creating the presenter before
        // loadData starts it.
        ButterKnife.bind(BaseActivity.this);
        EventBus.register(this);
        this.initViews();
        this.initListeners();
        this.loadData();

        // Read after the hooks, so loadData still sees the previous value, which is true on a
        // fresh instance.
        nativeAdShown = FitnessAds.isNativeAdShown(this);
    }

    @Override
    protected void onDestroy() {

        // Pairs with the register in onCreate.
        EventBus.unregister(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();

        AppsFlyerTracker.getInstance();

        HomeKeyObserver.getInstance(this).deleteObserver(this);
    }

    @Override
    protected void onResume() {

        super.onResume();

        AppsFlyerTracker.getInstance();

        // Added on each resume and removed in onPause, so only the resumed activity receives
        // HomeKeyObserver updates.
        HomeKeyObserver.getInstance(this).addObserver(this);

    }

    /**
     * activity开始运行时，onStart
     */
    @Override
    protected void onStart() {

        super.onStart();

        // foregroundAtStop holds the isAppForeground() result from the last onStop. A false value
        // there triggers one return callback on the next start, and resetting it to true stops
        // repeats. Because the field starts as true, the first start never reports.
        if (!foregroundAtStop && startCheckEnabled) {
            FitnessApplication.onReturnToForeground();
            foregroundAtStop = true;
        }
    }

    /**
     * activity停止运行时，onStop
     */
    @Override
    protected void onStop() {

        super.onStop();
        // Saved for the next onStart. When the app has left the foreground, stop checks are on and
        // no native ad was shown, the follow screen is launched with the application instance as
        // its context.
        foregroundAtStop = FitnessApplication.isAppForeground();
        if (!foregroundAtStop && stopCheckEnabled) {

            if (!nativeAdShown) {
                FollowActivity.launch(FitnessApplication.getInstance());
            }
        }
    }

    /**
     * Called by HomeKeyObserver with the latest SystemDialogState
     */
    @Override
    public void update(Observable observable, Object data) {
        // Other observables and payloads are ignored. A home-key state calls onForeground and a
        // recent-apps state calls onBackground. A state with both flags set calls both, in that
        // order.
        if (observable instanceof HomeKeyObserver && data instanceof SystemDialogState) {
            SystemDialogState state = (SystemDialogState) data;
            if (state.homeKey)
                onForeground();
            if (state.recentApps)
                onBackground();
        }
    }

    /**
     * Empty hooks for subclasses, driven only by update.
     */
    public void onForeground() {

    }

    public void onBackground() {

    }

    /**
     * Counts the cached fragments that are currently added, logging each entry and then the total.
     * Returns 0 when navigateTo has never built a fragment.
     */
    public final int countVisibleFragments() {

        int count = 0;
        if (fragments != null) {
            for (Map.Entry<String, BaseFragment> entry : fragments.entrySet()) {
                Logger.logInfo("TAG", "isFragmentTop:" + entry.getValue());
                if (entry.getValue().isAdded()) {
                    count++;
                }
            }
            Logger.logInfo("TAG", "isFragmentTop:" + count);
        }
        return count;
    }

    public final void hideSystemUi() {

        // Immersive sticky mode hides the status and navigation bars until the user swipes.
        // checkNavigationBar must have run first, or hasNavigationBar is false and nothing
        // happens.
        if (hasNavigationBar) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * 显示系统Ui，并且使用原始Ui
     */
    public final void showSystemUi() {

        if (hasNavigationBar) {
            // Clears every hiding flag, undoing hideSystemUi.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }


    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property, read by reflection, override it: "1" means no navigation
     * bar and "0" means one. Any other value, or a failed reflective call, keeps the resource
     * result. The answer is stored in hasNavigationBar and also returned.
     */
    protected final boolean checkNavigationBar(Context context) {

        hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }

        return hasNavigationBar;
    }

    /**
     * When isFullscreen is true, the window draws the status bar background itself and the first
     * content child extends under the bar. When it is false, content is laid out under the status
     * bar with stable insets. Both paths end by setting the same light status bar colour.
     */
    public final void setStatusBarStyle(boolean isFullscreen) {

        Window window = getWindow();
        if (isFullscreen) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }

            // setSystemUiVisibility replaces the whole flag set, so on 6.0 and later this swaps
            // the VISIBLE value set above for dark status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上使用深色状态栏图标
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        window.setStatusBarColor(FitnessApplication.getInstance().getResources().getColor(R.color.common_state_bar_light));
    }

    /**
     * Returns true when fewer than 200 ms have passed since the previous call. For example, calls
     * at 1000 and 1150 ms give a gap of 150 and return true. Every call records its own time, so
     * taps every 150 ms all count as fast. The first call compares against 0 and returns false,
     * and a clock that moves back gives a negative gap and also returns false.
     */
    public final synchronized boolean isFastClick() {

        if (debounceEnabled) {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastClickTime;
            lastClickTime = now;
            return timeDiff >= 0 && timeDiff < 200;
        } else {
            return false;
        }
    }

    /**
     * Initialize view
     */
    protected abstract void initViews();

    /**
     * Initialize listener
     */
    protected abstract void initListeners();

    /**
     * Get layout resource file id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Load data
     */
    protected abstract void loadData();

}
