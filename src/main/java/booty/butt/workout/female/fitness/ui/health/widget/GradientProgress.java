/*
 * Draws a horizontal bar from a bitmap resource, with a tick and a label at each split point below
 * it. When progress is non-zero, it also draws a marker above the bar: a triangle pointer, a
 * rounded box showing the value, and the description beside it, all tinted with the bar's colour
 * at that spot. Values map linearly from startProgress to maxProgress onto the bar width.
 * onMeasure sets textHeight, which onDraw uses for vertical placement. The setters only store
 * values, so callers must trigger a redraw themselves.
 */
package booty.butt.workout.female.fitness.ui.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.DisplayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GradientProgress extends View {
    /**
     * Values at which ticks and labels are drawn; setSplitPoint stores the caller's list itself,
     * so later changes to it appear on the next draw.
     */
    List<Float> splitPoints = new ArrayList<>();
    /**
     * Scratch rectangle reused for every text measurement in onMeasure and onDraw.
     */
    Rect textBounds = new Rect();
    private String description;
    private float progress;
    private float maxProgress;
    /**
     * Total horizontal inset, split half on each side of the bar; it is also the width of the
     * value box.
     */
    private float horizontalPadding;
    private float rectHeight;
    private float progressTextSize;
    private Bitmap barBitmap;
    private Path trianglePath;
    private Paint trianglePaint;
    private Paint textPaint;
    private float descTextSize;
    /**
     * Height of the digit "0" in the split-label paint, measured in onMeasure and reserved below
     * the bar for the labels.
     */
    private int textHeight;
    private float valueTextSize, bottomMargin;
    private Paint splitLinePaint;
    private Paint splitTextPaint;
    private float startProgress;
    private float spacing;
    private int textColor;
    private float triangleSize;

    public GradientProgress(Context context) {
        this(context, null);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxProgress = 100;
        progress = 0;
        description = "";
        horizontalPadding = DisplayUtils.dpToPx(38);
        rectHeight = DisplayUtils.dpToPx(16);
        progressTextSize = DisplayUtils.dpToPx(12);
        descTextSize = DisplayUtils.dpToPx(12);
        textColor = Color.WHITE;
        spacing = DisplayUtils.dpToPx(2);
        trianglePath = new Path();

        valueTextSize = DisplayUtils.getDensity() * 12;
        bottomMargin = DisplayUtils.getDensity() * 5;

        splitTextPaint = new Paint();
        barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_health_progressbar);
        splitLinePaint = new Paint();
        splitLinePaint.setAntiAlias(true);
        splitLinePaint.setColor(Color.parseColor("#0d000000"));
        // A stroke as thick as the bar makes each tick cover the bar's full height.
        splitLinePaint.setStrokeWidth(barBitmap.getHeight());
        triangleSize = barBitmap.getHeight() * 0.8f;
        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(progressTextSize);
        textPaint.setColor(textColor);

        splitTextPaint.setAntiAlias(true);
        splitTextPaint.setTextSize(valueTextSize);
        splitTextPaint.setColor(Color.parseColor("#FFBEC9CE"));

    }

    public String getDes() {
        return description;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public List<Float> getSplitPoint() {
        return splitPoints;
    }

    public float getStartProgress() {
        return startProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int barWidth = barBitmap.getWidth();

        // The bitmap is rescaled only when its width differs from the view width minus padding.
        // For example, a 1000 px view with 114 px of padding gives an 886 px bar; later draws then
        // skip the rescale.
        if (getMeasuredWidth() != barWidth + horizontalPadding) {
            barBitmap = Bitmap.createScaledBitmap(barBitmap, (int) (getMeasuredWidth() - horizontalPadding),
                    barBitmap.getHeight(), false);
        }

        // The bar sits above the split labels, whose height onMeasure sets in textHeight.
        canvas.drawBitmap(barBitmap, horizontalPadding / 2, getMeasuredHeight() - barBitmap.getHeight() - bottomMargin - textHeight, new Paint());

        // Pixels per unit. For example, an 886 px bar with startProgress 40 and maxProgress 100
        // gives about 14.77 px per unit.
        float everyPointWidth = (getMeasuredWidth() - horizontalPadding) / (maxProgress - startProgress);

        for (int i = 0; i < splitPoints.size(); i++) {
            Float percent = splitPoints.get(i);
            // Offset from the bar's left edge; with the numbers above, split point 70 lands at 30
            // × 14.77 ≈ 443 px.
            float pointWidth = (percent - startProgress) * everyPointWidth;
            // A horizontal stroke 3dp long across the bar's vertical middle, which shows as a
            // 3dp-wide translucent stripe.
            canvas.drawLine(pointWidth + horizontalPadding / 2, getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2,
                    pointWidth + horizontalPadding / 2 + DisplayUtils.dpToPx(3),
                    getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2, splitLinePaint);
            splitTextPaint.getTextBounds(String.valueOf(percent), 0,
                    String.valueOf(percent).length(), textBounds);
            // The label is centred under the stripe, with its baseline on the view's bottom edge.
            canvas.drawText(String.valueOf(percent), pointWidth + horizontalPadding / 2 + DisplayUtils
                            .dpToPx(3) / 2 - textBounds.width() / 2,
                    getMeasuredHeight(), splitTextPaint);
        }

        if (progress != 0) {
            // Clamped to the bar: values below startProgress sit at 0 and values above maxProgress
            // sit at the bar's right end.
            float currentW = Math.min(Math.max(everyPointWidth * (progress
                    - startProgress), 0), getMeasuredWidth() - horizontalPadding);
            // The row holding the box and the description is as tall as the larger of the box and
            // the description text; the triangle sits below it after the spacing.
            float triangleHeight = Math.max(rectHeight, descTextSize);
            trianglePath.reset();
            // The path starts at the bottom point and then draws the two top corners, so the
            // triangle points down toward the bar.
            trianglePath.moveTo(currentW + horizontalPadding / 2 + DisplayUtils.dpToPx(3) / 2,
                    triangleHeight + spacing + triangleSize);
            trianglePath.lineTo(currentW + horizontalPadding / 2 + DisplayUtils.dpToPx(3) / 2+ triangleSize / 2,
                    triangleHeight + spacing);
            trianglePath.lineTo(currentW + horizontalPadding / 2 + DisplayUtils.dpToPx(3) / 2
                    - triangleSize / 2, triangleHeight + spacing);
            trianglePath.close();
            // Samples the bar's colour at the marker's x on its middle row, with x capped 5dp
            // short of the bitmap's right edge.
            int pixel = barBitmap.getPixel(Math.min((int) currentW, barBitmap.getWidth() - DisplayUtils
                    .dpToPx(5)), barBitmap.getHeight() / 2);
            trianglePaint.setColor(pixel);
            canvas.drawPath(trianglePath, trianglePaint);
            // The box is horizontalPadding wide starting at currentW + 1.5dp, which centres it
            // over the triangle's tip. A corner radius of half the smaller side gives pill-shaped
            // ends.
            canvas.drawRoundRect(new RectF(currentW + DisplayUtils.dpToPx(3) / 2, 0,
                    currentW + DisplayUtils.dpToPx(3) / 2 + horizontalPadding, rectHeight),
                    Math.min(rectHeight, horizontalPadding) / 2, Math.min(rectHeight, horizontalPadding) / 2, trianglePaint);
            String weightText = String.valueOf(progress);
            textPaint.setTextSize(progressTextSize);
            textPaint.getTextBounds(weightText,
                    0, weightText.length(), textBounds);
            textPaint.setColor(textColor);
            canvas.drawText(weightText, currentW + horizontalPadding / 2 + DisplayUtils.dpToPx(3) / 2
                            - textBounds.width() / 2 - DisplayUtils.dpToPx(1),
                    rectHeight / 2 + (textBounds.height() / 2), textPaint);

            // The same paint is reused for the description, so its size and colour are reset for
            // the value text on every draw.
            textPaint.setTextSize(descTextSize);
            textPaint.setColor(pixel);
            textPaint.getTextBounds(description,
                    0, description.length(), textBounds);
            // The description goes to the right of the box unless it would pass the view's right
            // edge, in which case it is drawn to the left of the box.
            if (currentW + horizontalPadding + DisplayUtils.dpToPx(3) / 2
                    + spacing + textBounds.width() > getMeasuredWidth()) {
                canvas.drawText(description, currentW + DisplayUtils.dpToPx(3) / 2
                                - spacing - textBounds.width(),
                        rectHeight / 2 + (textBounds.height() / 2), textPaint);
            } else {
                canvas.drawText(description, currentW + horizontalPadding + DisplayUtils.dpToPx(3) / 2
                                + spacing,
                        rectHeight / 2 + (textBounds.height() / 2), textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // When the width is not fixed, the view asks for the bar bitmap's width plus padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = (int) (barBitmap.getWidth() + horizontalPadding);
        }

        splitTextPaint.getTextBounds("0", 0,
                1, textBounds);
        textHeight = textBounds.height();
        if (heightMode != MeasureSpec.EXACTLY) {
            // Stacks the bar, the triangle, the box row, the spacing, the bottom margin and the
            // label height.
            height = (int) (barBitmap.getHeight() + triangleSize + Math.max(rectHeight,
                    descTextSize) + spacing + bottomMargin + textHeight);

        }

        setMeasuredDimension(width, height);
    }

    public void setDes(String des) {
        this.description = des;
    }

    public void setMaxProgress(float maxProgress) {
        // Rounds to one decimal, half up; for example 62.47 becomes 62.5, which is also the form
        // used in tick labels.
        this.maxProgress = (float) new BigDecimal(maxProgress).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setProgress(float progress) {
        // Rounded the same way, so the value box shows one decimal, for example 62.5.
        this.progress = (float) new BigDecimal(progress).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setSplitPoint(List<Float> splitPoints) {
        this.splitPoints = splitPoints;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }
}
