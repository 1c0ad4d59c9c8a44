/*
 * Custom view that draws a white disc with a circular progress ring and centered title text, and
 * can animate the ring as a countdown. startCountDown stores the duration and runs a linear
 * ProgressAnimation. Its applyTransformation writes the shared progress field (0 to 1) and
 * invalidates, so onDraw redraws the arc each frame. In countdown mode the ring shrinks from full
 * to empty; otherwise it grows. setText must be called to measure the text before it can be drawn,
 * and setTextSize takes effect only at the next setText.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import booty.butt.workout.female.fitness.util.DeviceUtil;

public class CircleProgressAndTextView extends View {

    /**
     * Length of the countdown in seconds; it is also the weight given to progress in the arc
     * formula in onDraw.
     */
    private float countDownSeconds = 10;
    private float textHeight;
    private float textWidth;
    private float textBaseline;
    private float subTextWidth;
    private float subTextHeight;
    private boolean countDown = false;
    private float progress;
    /**
     * Extra arc weight added to both numerator and denominator in onDraw; startCountDown resets it
     * to 0, and then the arc is exactly the remaining or elapsed fraction.
     */
    private float progressOffset;

    private int progressColor = Color.parseColor("#00cccc");
    private final RectF bounds = new RectF();

    private final int strokeWidth = DeviceUtil.dpToPx(6);
    private final Paint paint = new Paint();
    private String text;
    private String subText;
    private boolean twoLines;
    private int titleTextSize = DeviceUtil.dpToPx(40);
    private int subTextSize = DeviceUtil.dpToPx(14);

    public CircleProgressAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleProgressColor(int color) {
        progressColor = color;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    /**
     * Measures with the title size. textBaseline is the distance from the top of the line box to
     * the baseline, textHeight the full ascent-to-descent height and textWidth the advance width;
     * onDraw uses all three to center the text. A null text makes measureText throw.
     */
    public void setText(String text) {
        this.text = text;
        paint.setTextSize(titleTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textBaseline = fontMetrics.leading - fontMetrics.ascent;
        textWidth = paint.measureText(this.text);
        fontMetrics = paint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        invalidate();
    }

    /**
     * Only stores the size; the metrics onDraw uses change at the next setText call.
     */
    public void setTextSize(int textSize) {
        this.titleTextSize = textSize;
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
        canvas.drawColor(Color.TRANSPARENT);

        // The ring is inset by half the stroke width so the stroke, which is centered on the
        // oval's edge, stays inside the square. With w = 200 and an 18 px stroke, the bounds run
        // from 9 to 191.
        bounds.left = (strokeWidth / 2);
        bounds.top = (strokeWidth / 2);
        bounds.right = (w - strokeWidth / 2);
        bounds.bottom = (h - strokeWidth / 2);
        // The first pass fills the disc white; the second strokes a white track under the progress
        // arc.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, -90, 360, false, paint);

        paint.setColor(Color.WHITE); // 设置圆环的颜色
        paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        canvas.drawArc(bounds, -90, 360, false, paint);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND); // Set the shape of the line at the end
        // Sweep in degrees from 12 o'clock. A 10 s countdown with progress 0.25 and offset 0 gives
        // 360 * (10 * 0.75) / 10 = 270; without countdown the same progress gives 90.
        if (countDown)
            canvas.drawArc(bounds, -90, 360 * ((countDownSeconds * (1 - progress) + progressOffset) / (countDownSeconds + progressOffset)), false, paint);
        else
            canvas.drawArc(bounds, -90, 360 * ((countDownSeconds * progress + progressOffset) / (countDownSeconds + progressOffset)), false, paint);
        paint.setColor(Color.parseColor("#FF3A3E5D"));
        if (text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(true);
            if (twoLines) {
                paint.setTextSize(titleTextSize);
                // Title and subtext are centered together as one run of width textWidth +
                // subTextWidth, with the subtext starting right where the title ends.
                canvas.drawText(text, w / 2 - (textWidth + subTextWidth) / 2, h / 2 - textHeight / 2 + textBaseline, paint);
                paint.setFakeBoldText(false);
                paint.setTextSize(subTextSize);
                canvas.drawText(subText, w / 2 + textWidth / 2 - subTextWidth / 2, h / 2 + textHeight / 2 - subTextHeight / 2, paint);
            } else {
                paint.setTextSize(titleTextSize);
                // The text box's top is put at h/2 - textHeight/2 and the baseline offset is
                // added, which centers the text vertically.
                canvas.drawText(text, w / 2 - textWidth / 2, h / 2 - textHeight / 2 + textBaseline, paint);
            }
        }

    }

    public final void startCountDown(float duration) {
        setCountDown(true);
        countDownSeconds = duration;
        progressOffset = 0;
        // Clearing any running animation first keeps an older countdown from also writing
        // progress.
        this.clearAnimation();
        ProgressAnimation a = new ProgressAnimation();
        a.setInterpolator(new LinearInterpolator());
        // The duration is given in seconds and converted to milliseconds; with the linear
        // interpolator, progress moves from 0 to 1 at a constant rate.
        a.setDuration((long) (1000 * duration));
        this.startAnimation(a);
    }

    /**
     * Feeds the animation's interpolated time into progress and triggers a redraw; it transforms
     * nothing else.
     */
    private final class ProgressAnimation extends Animation {

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            progress = interpolatedTime;
            invalidate();
        }

        @Override
        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
