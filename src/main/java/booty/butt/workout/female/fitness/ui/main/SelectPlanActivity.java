/*
 * Lists the three courses and lets the user pick one. initViews builds a GuideModel for each
 * course from its banner image and name. It checks the one whose index matches the stored
 * GUIDE_PAGE, then hands the list and a click listener to SelectPlanAdapter. A click moves the
 * check, stores the new index, shows a success toast, posts a selection event on the bus and
 * closes the screen. A FinishEvent from the bus also closes it.
 */
package booty.butt.workout.female.fitness.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseActivity;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.bus.event.FinishEvent;
import booty.butt.workout.female.fitness.data.dao.SportsCourses;
import booty.butt.workout.female.fitness.data.model.GuideModel;
import booty.butt.workout.female.fitness.ui.main.adapter.SelectPlanAdapter;
import booty.butt.workout.female.fitness.ui.profile.adapter.DividerItemDecoration;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanActivity extends BaseActivity {
    private SelectPlanAdapter adapter;
    @BindView(R.id.select_plan_recycler) RecyclerView mRecycler;
    @BindView(R.id.common_toolbar) Toolbar mToolbar;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initViews() {
        this.mToolbar.setBackgroundResource(android.R.color.white);
        setupToolbar(this.mToolbar, R.string.select_plan);
        setStatusBarStyle(true);
        this.adapter = new SelectPlanAdapter();
        // Defaults to 0, so the first plan is checked when nothing has been stored. A stored value
        // outside 0 to 2 leaves no plan checked.
        int savedPage = PrefsHelper.getInstance().getInt("GUIDE_PAGE", 0);
        List<GuideModel> guides = new ArrayList<>();
        GuideModel guideModel = new GuideModel();
        guideModel.bgId = SportsCourses.getBannerImage(0);
        // course_name needs at least three entries, or the read at index 2 throws.
        guideModel.title = FitnessApplication.getInstance().getResources().getStringArray(R.array.course_name)[0];
        guideModel.isCheck = savedPage == 0;
        // position must equal the row's place in the list. Clicks are matched against it, and the
        // clicked index is the value saved to GUIDE_PAGE.
        guideModel.position = 0;
        guides.add(guideModel);
        guideModel = new GuideModel();
        guideModel.bgId = SportsCourses.getBannerImage(1);
        guideModel.title = FitnessApplication.getInstance().getResources().getStringArray(R.array.course_name)[1];
        guideModel.isCheck = savedPage == 1;
        guideModel.position = 1;
        guides.add(guideModel);
        guideModel = new GuideModel();
        guideModel.bgId = SportsCourses.getBannerImage(2);
        guideModel.title = FitnessApplication.getInstance().getResources().getStringArray(R.array.course_name)[2];
        guideModel.isCheck = savedPage == 2;
        guideModel.position = 2;
        guides.add(guideModel);
        // items is set before the adapter is attached below, so the first layout already shows all
        // three rows.
        this.adapter.items = guides;
        this.adapter.listener = new ItemClickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int viewType, int position, View view) {
                // Only the chosen plan stays checked.
                for (GuideModel guideModel : SelectPlanActivity.this.adapter.items) {
                    if (position == guideModel.position) {
                        guideModel.isCheck = true;
                    } else {
                        guideModel.isCheck = false;
                    }
                }
                // Redraws every row so the check mark moves to the chosen one, even though finish
                // follows right after.
                SelectPlanActivity.this.adapter.notifyDataSetChanged();
                PrefsHelper.getInstance().putInt("GUIDE_PAGE", position);
                Toast.makeText(SelectPlanActivity.this.getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
                // The event is a plain String. Otto dispatches by type, so every String subscriber
                // receives it and must compare the text.
                EventBus.post("EVENT_SELECT_PLAN");
                SelectPlanActivity.this.finish();
            }
        };
        this.mRecycler.setAdapter(this.adapter);
        this.mRecycler.addItemDecoration(new DividerItemDecoration(10.0f, android.R.color.transparent, 1));
        this.mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected final void initListeners() {
    }

    /**
     * Otto calls this for each FinishEvent posted while this activity is registered on the bus.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent finishEvent) {
        finish();
    }
}
