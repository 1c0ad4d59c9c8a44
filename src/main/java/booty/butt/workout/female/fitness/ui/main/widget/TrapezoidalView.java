/*
 * Fills a four-sided shape on the right of the view with one colour. The bottom edge starts at
 * 52.7% of the width and the top edge at 61.8%, so the left side slants, and both edges run to the
 * right edge. The colour comes from an application colour resource until setColor replaces it and
 * redraws.
 */
package booty.butt.workout.female.fitness.ui.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;

public class TrapezoidalView extends View {

    private Paint paint;
    private Path path;
    private int color;

    public TrapezoidalView(Context context) {
        super(context);
        init();
    }

    public TrapezoidalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrapezoidalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        // The colour is read through the application instance, so that object must exist before
        // any of these constructors runs.
        color = FitnessApplication.getInstance().getResources().getColor(R.color.app_list_health_f1);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused on every draw and cleared first so old outlines do not build up. At
        // 1000 by 100 px the corners are (527,100), (618,0), (1000,0) and (1000,100).
        path.reset();
        path.moveTo((int) (getWidth() * 0.527), getHeight());
        path.lineTo((int) (getWidth() * 0.618), 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * col is used directly as a resolved ARGB colour in onDraw, not as a resource id.
     */
    public void setColor(int col) {
        color = col;
        invalidate();
    }
}
