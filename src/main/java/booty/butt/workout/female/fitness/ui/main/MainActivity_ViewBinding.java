/*
 * Connects MainActivity's layout to its fields and its click handling, in the form of a Butter
 * Knife binding. The constructor looks up eight views into the activity's fields. It also finds
 * eleven clickable views, wires each one to the activity's onClick through a debouncing listener,
 * and keeps it in a field here. unbind undoes both steps: it nulls the activity's fields, detaches
 * every listener and drops the stored views. The constructor must run before unbind, and unbind
 * works only once.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.main.widget.slidingmenu.SlidingMenu;
import booty.butt.workout.female.fitness.widget.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, and that is how a second unbind is detected.
     */
    private MainActivity target;
    /**
     * The click views are held only in these fields, so unbind can still reach them to remove
     * their listeners.
     */
    private View workoutRecordView;
    private View physicalDateView;
    private View selectPlanView;
    private View settingView;
    private View facebookView;
    private View rateUsView;
    private View aboutUsView;
    private View slidingBarView;
    private View totalView;
    private View bottomLayoutView;
    private View goView;

    /**
     * This must run on the UI thread. Each lookup throws if its id is missing from view. The typed
     * lookups also throw if the view found has another class. The quoted string only names the
     * target in that error message.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.mSlideMenu = Utils.findRequiredViewAsType(view, R.id.slidingmenulayout, "field 'mSlideMenu'", SlidingMenu.class);
        mainActivity.mHomeBanner = Utils.findRequiredViewAsType(view, R.id.home_banner, "field 'mHomeBanner'", BGABanner.class);
        // mShadow is bound as a plain View, so no type is checked for it.
        mainActivity.mShadow = Utils.findRequiredView(view, R.id.v_shadow, "field 'mShadow'");
        mainActivity.mNewImg = Utils.findRequiredViewAsType(view, R.id.iv_new, "field 'mNewImg'", ImageView.class);
        mainActivity.mPointImg = Utils.findRequiredViewAsType(view, R.id.iv_point, "field 'mPointImg'", ImageView.class);
        mainActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tl_tab, "field 'mTabLayout'", SlidingTabLayout.class);
        mainActivity.mBannerLayout = Utils.findRequiredViewAsType(view, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        mainActivity.mBottomLayout = Utils.findRequiredViewAsType(view, R.id.home_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        // Click views are described by the method they feed, not by a field, since the activity
        // keeps no field for them.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_workout_record, "method 'onClick'");
        this.workoutRecordView = findRequiredView;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Each of the eleven listeners
        // passes the tapped view to the same MainActivity.onClick, so one handler serves all of
        // them.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_physical_date, "method 'onClick'");
        this.physicalDateView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_select_plan, "method 'onClick'");
        this.selectPlanView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_setting, "method 'onClick'");
        this.settingView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_facebook, "method 'onClick'");
        this.facebookView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_rate_us, "method 'onClick'");
        this.rateUsView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_about_us, "method 'onClick'");
        this.aboutUsView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_sliding_bar_layout, "method 'onClick'");
        this.slidingBarView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_total, "method 'onClick'");
        this.totalView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.bottom_layout, "method 'onClick'");
        this.bottomLayoutView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
        // This is the last binding. A new click view needs its own field, a block like this one,
        // and a matching pair of lines in unbind.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tv_go, "method 'onClick'");
        this.goView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                mainActivity.onClick(view);
            }
        });
    }

    /**
     * Clears the activity's view fields and this object's references, so neither side keeps the
     * other's views reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        // target doubles as the bound flag. Nulling it first means the clearing runs only once.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.mSlideMenu = null;
            mainActivity.mHomeBanner = null;
            mainActivity.mShadow = null;
            mainActivity.mNewImg = null;
            mainActivity.mPointImg = null;
            mainActivity.mTabLayout = null;
            mainActivity.mBannerLayout = null;
            mainActivity.mBottomLayout = null;
            // Each anonymous listener captures the activity. If the listeners were not removed,
            // any view kept elsewhere would keep the activity reachable.
            this.workoutRecordView.setOnClickListener(null);
            this.workoutRecordView = null;
            this.physicalDateView.setOnClickListener(null);
            this.physicalDateView = null;
            this.selectPlanView.setOnClickListener(null);
            this.selectPlanView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            this.facebookView.setOnClickListener(null);
            this.facebookView = null;
            this.rateUsView.setOnClickListener(null);
            this.rateUsView = null;
            this.aboutUsView.setOnClickListener(null);
            this.aboutUsView = null;
            this.slidingBarView.setOnClickListener(null);
            this.slidingBarView = null;
            this.totalView.setOnClickListener(null);
            this.totalView = null;
            this.bottomLayoutView.setOnClickListener(null);
            this.bottomLayoutView = null;
            this.goView.setOnClickListener(null);
            this.goView = null;
            return;
        }
        // Reached on a second unbind, when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
