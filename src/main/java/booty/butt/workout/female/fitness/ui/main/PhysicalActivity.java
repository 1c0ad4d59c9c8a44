package booty.butt.workout.female.fitness.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.ui.health.HealthFragment;
import booty.butt.workout.female.fitness.ui.main.entity.Range;

import butterknife.BindView;

import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;
import com.squareup.otto.Subscribe;

/**
 * Hosts HealthFragment under a toolbar titled with the physical data string.
 */
public class PhysicalActivity extends BaseActivity {
    @BindView(R.id.fl_physical_content) FrameLayout mPhysicalContent;
    @BindView(R.id.common_toolbar) Toolbar mToolbar;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initViews() {
        setupToolbar(this.mToolbar, R.string.physical_data);
        setStatusBarStyle(true);
        // The four animations are enter, exit, pop-enter and pop-exit. commitAllowingStateLoss
        // lets the replace go through even after state was saved, but then it is not kept in that
        // saved state.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.fl_physical_content, new HealthFragment()).commitAllowingStateLoss();
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    public void onBackPressed() {
        // The back press is only handled here when the checker did not consume it.
        if (!BackHandlerHelper.handleBackPress(this)) {
            // The extra is optional. Without it, nothing is posted.
            Range completeCourse = (Range) getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (completeCourse != null) {
                EventBus.post(completeCourse);
            }
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent finishEvent) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow takes the same path as the back key, including the ad
                // check and the posting.
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }
}
