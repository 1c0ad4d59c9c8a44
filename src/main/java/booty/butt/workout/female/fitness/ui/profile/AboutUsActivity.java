/*
 * BaseActivity subclass that only supplies its layout and titles the toolbar. It has no listeners
 * or data to load, so those hooks stay empty.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.support.v7.widget.Toolbar;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseActivity;

/**
 * About screen (from the side menu and settings): the app's icon and name under a toolbar.
 */
public class AboutUsActivity extends BaseActivity {

    @Override public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override public void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.common_toolbar), R.string.setting_about_us);
    }

    @Override public void initListeners() {
    }

    @Override public void loadData() {
    }
}
