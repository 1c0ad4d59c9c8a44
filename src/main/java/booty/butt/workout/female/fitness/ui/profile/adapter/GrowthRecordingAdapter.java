/*
 * Shows a list of vitality records, each as a date, a title and a "+ growth" line, with an
 * optional loading footer after the last record. Callers fill the public records list and toggle
 * loadingMore. getItemCount and getItemViewType both read that flag to decide whether a footer row
 * exists. onCreateViewHolder and onBindViewHolder then branch on the view type to inflate and fill
 * either a record row or the footer.
 */
package booty.butt.workout.female.fitness.ui.profile.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.base.ItemClickAdapter;
import booty.butt.workout.female.fitness.data.model.VitalityRecord;
import booty.butt.workout.female.fitness.ui.workout.holder.LoadMoreHolder;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GrowthRecordingAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {
  /**
   * While true, one extra footer position is added after the records.
   */
  public boolean loadingMore = false;
  public List<VitalityRecord> records = new ArrayList<>();

  @Override
  public final int getItemCount() {
    return this.loadingMore ? this.records.size() + 1 : this.records.size();
  }

  // View type 1 is the load-more footer, 2 a record row.
  @Override
  public final int getItemViewType(int position) {
    // The footer is type 1 only at the last position while loadingMore is set. For example, with 3
    // records and loadingMore true, positions 0 to 2 are type 2 and position 3 is type 1.
    return (!this.loadingMore || position != getItemCount() - 1) ? 2 : 1;
  }

  @Override
  @SuppressLint("SimpleDateFormat")
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    switch (getItemViewType(position)) {
      case 1:
        LoadMoreHolder loadMoreHolder = (LoadMoreHolder) viewHolder;
        if (this.loadingMore) {
          loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
          return;
        } else {
          loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
          return;
        }
      case 2:
        ProfileRecordingViewHolder profileRecordingViewHolder = (ProfileRecordingViewHolder) viewHolder;
        // Type 2 is assigned only to positions below records.size(), so this index is always in
        // range.
        VitalityRecord vitalityRecord = this.records.get(position);
        // A new formatter is created for each bind. The pattern puts three spaces between date and
        // time, for example "2020/01/05   08:30".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
        profileRecordingViewHolder.mTime.setText(simpleDateFormat.format(vitalityRecord.getDate()));
        profileRecordingViewHolder.mTitle.setText(vitalityRecord.getTitle());
        // A growth value of 15 is shown as "+ 15".
        StringBuilder stringBuilder = new StringBuilder("+ ");
        profileRecordingViewHolder.mVitality.setText(stringBuilder.append(vitalityRecord.getGrowth()).toString());
        return;
      default:
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    BaseViewHolder holder;
    // Any type other than 2 is given a footer holder, which matches the 1/2 split in
    // getItemViewType.
    if (viewType == 2) {
      holder = new ProfileRecordingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_recording, viewGroup, false));
    } else {
      holder = new LoadMoreHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_loading_bottom, viewGroup, false));
    }
    return holder;
  }

  static class ProfileRecordingViewHolder extends BaseViewHolder<VitalityRecord> {
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_vitality)
    TextView mVitality;

    public ProfileRecordingViewHolder(View view) {
      super(view);
      // Gives every record row the shared click-feedback background.
      view.setBackgroundResource(R.drawable.selector_list_click);
    }
  }
}
