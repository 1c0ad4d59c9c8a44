/*
 * Draws a white disc with a grey track and a teal progress arc whose sweep moves from progress/max
 * toward a full ring as animatedFraction goes from 0 to 1. max, progress and animatedFraction are
 * set from outside; onDraw only reads them and does not start any animation.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import booty.butt.workout.female.fitness.util.DeviceUtil;

public class CircleProgressView extends View {
    private final RectF bounds = new RectF();
    public int max = 10;
    public ValueAnimator animator;
    public int progress;
    private final int strokeWidth = DeviceUtil.dpToPx(6);
    private final Paint paint = new Paint();
    float animatedFraction;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // draw inside a square whose side is the smaller dimension
        int w = width != height ? Math.min(width, height) : width;
        int h = width != height ? Math.min(width, height) : height;
        paint.setAntiAlias(true); //去掉毛边
        paint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The disc reaches to half a stroke from the edge, so it fills the area under the ring,
        // whose centerline is a full stroke in.
        canvas.drawCircle(w / 2, h / 2, w / 2 - strokeWidth / 2, paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        bounds.left = strokeWidth;
        bounds.top = strokeWidth;
        bounds.right = w - strokeWidth;
        bounds.bottom = h - strokeWidth;
        paint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawArc(bounds, -90, 360, false, paint);
        paint.setColor(Color.parseColor("#00cccc"));
        paint.setStrokeCap(Paint.Cap.ROUND); // Set the shape of the line at the end
        bounds.left = strokeWidth;
        bounds.top = strokeWidth;
        bounds.right = w - strokeWidth;
        bounds.bottom = h - strokeWidth;
        // Sweep = 360 * ((max - progress) * animatedFraction + progress) / max. With max 10,
        // progress 4 and animatedFraction 0.5 that is 360 * 7 / 10 = 252 degrees. max must be
        // nonzero for the sweep to be finite.
        canvas.drawArc(bounds, -90, 360 * (((max - progress) * animatedFraction + progress) / max), false, paint);

    }

}
