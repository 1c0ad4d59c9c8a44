/*
 * A horizontal LinearLayout built entirely in code: the constructor adds a back TextView and then
 * a title TextView, so once shown the back button sits before the title. The back click looks up
 * finishListener at tap time, so the listener may be set later.
 */
package booty.butt.workout.female.fitness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

/**
 * Title bar of the records and weekly-goal screens: a back button, hidden until showBackButton,
 * that reports to the FinishListener, and a title.
 */
public class Toolbar extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;
    private FinishListener finishListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText(R.string.toolbar_back);
        // Padding is in raw pixels, so the size of the touch area varies with screen density.
        backView.setPadding(24, 24, 24, 24);
        // GONE rather than INVISIBLE, so the hidden button takes no space and the title starts at
        // the left edge.
        backView.setVisibility(GONE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null) finishListener.onFinish();
            }
        });
        titleView = new TextView(context);
        // A plain number here is read as sp.
        titleView.setTextSize(18);
        addView(backView);
        addView(titleView);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void showBackButton() {
        backView.setVisibility(VISIBLE);
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        void onFinish();
    }
}
