/*
 * Row holder for one stage in a list. It exposes the stage name, a StageView, a point image and
 * top and bottom lines. Taps on seven weekday views and a finish view become a single
 * onDaySelected callback. StageViewHolder_ViewBinding routes each tap to onClick, which reports
 * the row's adapter position with a day index.
 */
package booty.butt.workout.female.fitness.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.base.BaseViewHolder;
import booty.butt.workout.female.fitness.ui.main.widget.StageView;

import butterknife.BindView;
import butterknife.OnClick;

public class StageViewHolder extends BaseViewHolder {
    @BindView(R.id.v_top_line)
    public View line;

    @BindView(R.id.tv_stage)
    public TextView mStageName;

    @BindView(R.id.sv_stage_info)
    public StageView mStageInfo;

    @BindView(R.id.iv_point)
    public ImageView mPoint;

    @BindView(R.id.v_bottom_line)
    public View mBottomLine;

    public DayClickListener listener;

    public StageViewHolder(View view) {
        super(view);
    }

    @OnClick({R.id.tv_sunday, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday,
            R.id.tv_friday, R.id.tv_saturday, R.id.iv_finish})
    void onClick(View view) {
        if (listener == null) return;
        // The position is read when the click happens rather than stored at bind time, so it
        // reflects the row's current place in the adapter.
        int position = getAdapterPosition();
        switch (view.getId()) {
            case R.id.tv_sunday:
                // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so subtracting one
                // gives indexes 0 to 6. For example, Wednesday (4) is reported as 3.
                listener.onDaySelected(position, Calendar.SUNDAY - 1);
                break;
            case R.id.tv_monday:
                listener.onDaySelected(position, Calendar.MONDAY - 1);
                break;
            case R.id.tv_tuesday:
                listener.onDaySelected(position, Calendar.TUESDAY - 1);
                break;
            case R.id.tv_wednesday:
                listener.onDaySelected(position, Calendar.WEDNESDAY - 1);
                break;
            case R.id.tv_thursday:
                listener.onDaySelected(position, Calendar.THURSDAY - 1);
                break;
            case R.id.tv_friday:
                listener.onDaySelected(position, Calendar.FRIDAY - 1);
                break;
            case R.id.tv_saturday:
                listener.onDaySelected(position, Calendar.SATURDAY - 1);
                break;
            case R.id.iv_finish:
                // 7 sits just past Saturday's 6, which gives the finish view its own value.
                listener.onDaySelected(position, 7);
                break;
        }
    }

    public interface DayClickListener {
        void onDaySelected(int position, int selectedDay);
    }
}
