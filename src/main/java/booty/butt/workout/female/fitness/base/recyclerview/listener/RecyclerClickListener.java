/*
 * Detects single taps in a RecyclerView and reports the adapter position of the tapped row to
 * onItemClick. It only watches touches and always returns false, so scrolling and child clicks
 * keep working.
 */
package booty.butt.workout.female.fitness.base.recyclerview.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a row as onItemClick(adapter position); touches pass on unchanged.
 */
public abstract class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (detector == null) {
            // Created on the first touch, since the context is taken from the RecyclerView.
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector is given every event so its tap state stays in step. A tap on empty space
        // is dropped, and the position can be NO_POSITION while a row is being removed.
        if (detector.onTouchEvent(event) && child != null) {
            onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(int position);
}
