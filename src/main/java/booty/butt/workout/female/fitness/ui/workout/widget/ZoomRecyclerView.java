/*
 * A RecyclerView that holds state shared with ZoomTouchListener and ZoomResetAnimatorListener.
 * Those classes read and write its package-private fields directly. contentView and paddingView
 * are dereferenced on the first touch, so both must be assigned before the user touches the list.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ZoomRecyclerView extends RecyclerView {

    View contentView;
    View paddingView;

    boolean initialized;
    float startY;
    boolean pulling;
    int contentHeight , contentWidth;

    LinearLayoutManager layoutManager;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors wire up drag-to-zoom here.
        setOnTouchListener(new ZoomTouchListener(this));
    }
}
