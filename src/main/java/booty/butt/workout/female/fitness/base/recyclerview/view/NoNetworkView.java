/*
 * Inflates a network-error layout into this LinearLayout and attaches a click listener to its
 * retry button. The one-argument constructor skips this step and leaves the view without children.
 */
package booty.butt.workout.female.fitness.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import booty.butt.workout.female.fitness.R;

public class NoNetworkView extends LinearLayout {
    private Button retryButton;

    public NoNetworkView(Context context) {
        super(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated root becomes a child here, so findViewById can find
        // the button right away.
        LayoutInflater.from(context).inflate(R.layout.layout_network_error, this, true);
        this.retryButton = (Button) findViewById(R.id.btn_network_refresh);
        this.retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
