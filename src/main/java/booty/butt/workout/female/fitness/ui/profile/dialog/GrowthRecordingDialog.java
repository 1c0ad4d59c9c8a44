/*
 * Dialog fragment acting as the VitalityView of its own presenter. Each page is appended to the
 * adapter, while the presenter drives the footer, the empty text and the list's visibility through
 * the view methods. noMore stops further page requests after the last page or an error, and the
 * presenter is destroyed together with the view.
 */
package booty.butt.workout.female.fitness.ui.profile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseDialogFragment;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.ui.profile.adapter.GrowthRecordingAdapter;
import booty.butt.workout.female.fitness.ui.profile.contract.VitalityContracts;
import booty.butt.workout.female.fitness.ui.profile.presenter.VitalityPresenterImpl;

import java.util.List;

/**
 * The profile's growth records (VITALITY_RECORD, newest first, pages of 20 from
 * VitalityModelImpl); scrolling to the end asks for the next page until a short or empty page.
 */
public class GrowthRecordingDialog extends BaseDialogFragment implements VitalityContracts.VitalityView {
    private final VitalityPresenterImpl presenter = new VitalityPresenterImpl();
    private final GrowthRecordingAdapter adapter = new GrowthRecordingAdapter();
    private RecyclerView list;
    private View empty;
    private boolean noMore;

    @Override public int getLayoutId() {
        return R.layout.dialog_growth_recording;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty = view.findViewById(R.id.tv_growth_empty);
        list = view.findViewById(R.id.rv_growth_records);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) being false means the list's bottom is reached; noMore
                // blocks requests once paging has ended.
                if (!noMore && !recyclerView.canScrollVertically(1)) presenter.loadNextPage();
            }
        });
        // Attached only after the views exist, because start may call back into them at once.
        presenter.attachView(this);
        presenter.start();
    }

    @Override public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    @Override public Context getViewContext() {
        return getActivity();
    }

    @Override public void showRecords(List<VitalityRecord> records) {
        // Appends rather than replaces, so each page extends the list.
        adapter.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    /** The load-more footer, shown while a later page loads. */
    @Override public void setLoadingMore(boolean flag) {
        adapter.loadingMore = flag;
        // A full refresh, so the footer row appears or disappears.
        adapter.notifyDataSetChanged();
    }

    /** true when the first page came back empty. */
    @Override public void setEmpty(boolean isEmpty) {
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override public void setListShown(boolean shown) {
        list.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Called once no further page is to be asked for. */
    @Override public void onLastPage() {
        noMore = true;
    }

    @Override public void showError() {
        // An error also ends paging, so scrolling does not retry a failed load.
        noMore = true;
    }
}
