/*
 * Horizontal progress bar drawn as two lines whose stroke is as thick as the view is tall. A light
 * background line spans the full width, and a colored line covers progress / maxProgress of it.
 * Both lines are inset by half the height at each end. When the parent does not fix the width or
 * height, onMeasure falls back to the screen width and 10 dp.
 */
package booty.butt.workout.female.fitness.ui.workout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import booty.butt.workout.female.fitness.util.DeviceUtil;

public class ContinuousProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Context context;
    private float progress = 20;
    private float maxProgress = 100;

    public ContinuousProgressBar(Context context) {
        this(context, null);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#fff0f1"));
        backgroundPaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFFF7178"));
        progressPaint.setAntiAlias(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        // With the stroke width equal to the measured height, a line along the vertical middle
        // fills the view from top to bottom.
        backgroundPaint.setStrokeWidth(this.getMeasuredHeight());
        progressPaint.setStrokeWidth(this.getMeasuredHeight());
        canvas.drawLine(this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, this.getMeasuredWidth() - this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, backgroundPaint);
        // With width 300, height 10 and progress 20 of 100, the end x is (300 - 10) * 0.2 + 5 =
        // 63, so the bar runs from 5 to 63. progress is used as given, so values above maxProgress
        // reach past the background line.
        canvas.drawLine(this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, (this.getMeasuredWidth() - this.getMeasuredHeight()) * progress / maxProgress + this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, progressPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED both take the fallback size, even when AT_MOST allows less than
        // that; only EXACTLY uses the given size.
        int width = (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.UNSPECIFIED) ? DeviceUtil.getScreenWidth(context) : sizeWidth;
        int height = (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) ? DeviceUtil.dpToPx(10) : sizeHeight;

        setMeasuredDimension(width, height);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Both setters only store the value; nothing here calls invalidate, so the bar keeps its old
     * look until it is redrawn.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
