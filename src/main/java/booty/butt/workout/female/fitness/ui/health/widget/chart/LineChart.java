/*
 * Custom view that plots LineChartData over axes. It keeps a data range (xMin..yMax, built by
 * notifyDataSetChanged) and a visible window (viewXMin, viewYMin plus the widths from
 * visibleXRange and visibleYRange), which zoom, drag and setVisibleXRangeMaximum move. Every
 * window change ends in clampView so the window stays inside the data or axis range. onDraw
 * rebuilds the content rectangle from label widths on each pass, and px and py map values into it,
 * so setZoom and dragging work from the size of the last draw. After editing entries, call
 * notifyDataSetChanged before the ranges are right.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: draws its data sets' fills, lines, circles and value labels in index order over the
 * axes. At most visibleXRangeMaximum x units are shown at once; the rest is reached by dragging.
 * X labels come from the x axis formatter, at whole x inside the data range when its granularity
 * is on.
 */
public class LineChart extends View {
    private final ChartAxis xAxis = new ChartAxis(this);
    private final ChartAxis axisLeft = new ChartAxis(this);
    private final ChartAxis axisRight = new ChartAxis(this);
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    /**
     * One paint is shared by all drawing: each step sets the color, align and style it needs, and
     * drawSet puts the stroke width back to one dp.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The two paths are reused on every draw; drawSet resets path for each set.
     */
    private final Path path = new Path();
    private final Path fillPath = new Path();
    /**
     * Plot area in px, set in onDraw. It is empty until the first draw, which setZoom and
     * onTouchEvent guard against.
     */
    private final RectF content = new RectF();
    private final float density;
    private final ScaleGestureDetector scaleDetector;
    private LineChartData data;
    /**
     * In px.
     */
    private float extraBottomOffset;
    private boolean pinchZoom = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /** 0 shows the whole x range. */
    private float visibleXRangeMaximum;
    private float maxVisibleCount = 100;
    /**
     * Zoom factors are at least 1, and 1 on both axes shows the whole range.
     */
    private float zoomX = 1f;
    private float zoomY = 1f;
    /**
     * Data bounds from notifyDataSetChanged; all four are 0 when there are no entries.
     */
    private float xMin, xMax, yMin, yMax;
    /** Lower ends of the shown ranges. */
    private float viewXMin, viewYMin;
    /**
     * X of the previous touch event, used to turn finger movement into a drag delta.
     */
    private float lastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // 10 dp text. Its size also sets the heights of the label bands in onDraw.
        paint.setTextSize(10 * density);
        paint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Both axes get the same factor, so a pinch zooms x and y together.
                setZoom(zoomX * detector.getScaleFactor(), zoomY * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        // Converted to px once, with the density taken at construction.
        extraBottomOffset = offset * density;
    }

    public ChartAxis getAxisLeft() {
        return axisLeft;
    }

    public ChartAxis getAxisRight() {
        return axisRight;
    }

    public ChartAxis getXAxis() {
        return xAxis;
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    /** True: two fingers zoom both axes. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setData(LineChartData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineChartData getData() {
        return data;
    }

    /** Re-reads the data sets' values for the data ranges. */
    public void notifyDataSetChanged() {
        // Starting from the opposite extremes lets the first entry set all four bounds.
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ChartLineDataSet set : data.dataSets) {
                for (Entry e : set.values) {
                    xMin = Math.min(xMin, e.x);
                    xMax = Math.max(xMax, e.x);
                    yMin = Math.min(yMin, e.y);
                    yMax = Math.max(yMax, e.y);
                }
            }
        }
        // With no entries anywhere, min stays above max; a zero range keeps the later arithmetic
        // finite.
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
        // The old window may lie outside the new data, so it is pulled back in.
        clampView();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        // A different maximum changes the visible width and so the allowed window.
        clampView();
        invalidate();
    }

    /** Value labels of a set are drawn only while at most this many of its points are shown. */
    public void setMaxVisibleCount(float count) {
        maxVisibleCount = count;
    }

    /** Sets the zoom (at least 1 on each axis), keeping the value under pixel (x, y) in place. */
    public void setZoom(float scaleX, float scaleY, float x, float y) {
        // Finds the value under the focus pixel from the current window. E.g. viewXMin 0, range
        // 10, content.left 20, width 200 and x 120 give pivot 5. Before the first layout there is
        // no size, so the window's low end is used.
        float pivotX = content.width() > 0 ? viewXMin + (x - content.left) * visibleXRange() / content.width() : viewXMin;
        float pivotY = content.height() > 0 ? viewYMin + (content.bottom - y) * visibleYRange() / content.height() : viewYMin;
        float oldX = visibleXRange();
        float oldY = visibleYRange();
        // Below 1 the window would be wider than the data, so each factor is capped at 1.
        zoomX = Math.max(1f, scaleX);
        zoomY = Math.max(1f, scaleY);
        // Scales the pivot's distance from the low end by new range over old, keeping the pivot at
        // the same pixel. E.g. pivot 5, viewXMin 0, range 10 to 5: 5 - 5*5/10 = 2.5, and 5 stays
        // mid-window.
        viewXMin = pivotX - (pivotX - viewXMin) * visibleXRange() / oldX;
        viewYMin = pivotY - (pivotY - viewYMin) * visibleYRange() / oldY;
        clampView();
        invalidate();
    }

    private float visibleXRange() {
        // At least 1, so a single point or equal x values still give a width to divide by.
        float full = Math.max(xMax - xMin, 1f);
        // E.g. data 0..30, maximum 7, zoom 2: 3.5 units shown.
        return (visibleXRangeMaximum > 0 ? Math.min(full, visibleXRangeMaximum) : full) / zoomX;
    }

    private float yLow() {
        return axisLeft.axisMinimum != null ? axisLeft.axisMinimum : yMin;
    }

    private float yHigh() {
        float high = axisLeft.axisMaximum != null ? axisLeft.axisMaximum : yMax;
        // Keeps visibleYRange positive when the chosen maximum is not above the minimum.
        return high > yLow() ? high : yLow() + 1;
    }

    private float visibleYRange() {
        return (yHigh() - yLow()) / zoomY;
    }

    private void clampView() {
        // The low end goes no lower than xMin and no higher than where the window's right edge
        // meets the full width. E.g. xMin 0, xMax 30, range 7 gives viewXMin in 0..23.
        viewXMin = Math.max(xMin, Math.min(viewXMin, xMin + Math.max(xMax - xMin, 1f) - visibleXRange()));
        // Same bound for y, against the axis minimum and maximum.
        viewYMin = Math.max(yLow(), Math.min(viewYMin, yHigh() - visibleYRange()));
    }

    private float px(float x) {
        // viewXMin maps to content.left, and viewXMin plus the visible range maps to
        // content.right.
        return content.left + (x - viewXMin) * content.width() / visibleXRange();
    }

    private float py(float y) {
        // Screen y grows downward, so values are measured up from content.bottom.
        return content.bottom - (y - viewYMin) * content.height() / visibleYRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to other views.
        if (!touchEnabled || data == null) {
            return false;
        }
        if (pinchZoom) {
            // The scale detector sees every event before the drag handling below.
            scaleDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // On press, a draggable chart asks its parent not to intercept, so a scrolling parent
            // does not take horizontal drags.
            getParent().requestDisallowInterceptTouchEvent(dragEnabled);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragEnabled
                && event.getPointerCount() == 1 && content.width() > 0) {
            // Dragging right moves the window left. The finger delta in px becomes value units by
            // range over width: 50 px on a 200 px plot showing 10 units moves it 2.5.
            viewXMin -= (event.getX() - lastTouchX) * visibleXRange() / content.width();
            clampView();
            invalidate();
        }
        // This is updated on every event, including the press, so the first move is measured from
        // the press point.
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Clamping again here matters because axis bounds set on ChartAxis change the y limits
        // without calling clampView.
        clampView();
        float pad = 4 * density;
        float textHeight = paint.getTextSize();
        // Computed before the layout, because the widths of these labels set the left and right
        // margins.
        List<Float> yValues = yLabelValues();
        float xLabels = xAxis.enabled && xAxis.drawLabels ? textHeight + pad : 0;
        boolean bottom = xAxis.position == ChartAxis.Position.BOTTOM;
        // The top leaves one text line of headroom, plus the x labels when they sit on top. Each
        // side reserves room for the widest y label of its enabled axis.
        content.set(pad + labelWidth(axisLeft, yValues, pad), pad + textHeight + (bottom ? 0 : xLabels),
                getWidth() - pad - labelWidth(axisRight, yValues, pad), getHeight() - pad - extraBottomOffset - (bottom ? xLabels : 0));
        // A view smaller than its margins draws nothing.
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Both y axes use the same label values, taken from the left axis's settings. Left labels
        // align right against the plot; right labels align left.
        drawYAxis(canvas, axisLeft, yValues, content.left, Paint.Align.RIGHT, -pad, textHeight);
        drawYAxis(canvas, axisRight, yValues, content.right, Paint.Align.LEFT, pad, textHeight);
        drawXAxis(canvas, bottom ? content.bottom : content.top, bottom ? content.bottom + pad + textHeight : content.top - pad);
        // Sets are drawn in order, so later sets paint over earlier ones.
        for (ChartLineDataSet set : data.dataSets) {
            drawSet(canvas, set, pad);
        }
    }

    private List<Float> yLabelValues() {
        List<Float> values = new ArrayList<>();
        // Five steps across the visible range, and granularity rounds the step up to a whole
        // number of at least 1. E.g. window 0..13: 2.6 becomes 3, giving labels 0, 3, 6, 9, 12.
        float step = visibleYRange() / 5;
        if (axisLeft.granularityEnabled) {
            step = Math.max(1f, (float) Math.ceil(step));
        }
        // Starts at the first multiple of step at or above viewYMin.
        for (int i = (int) Math.ceil(viewYMin / step); i * step <= viewYMin + visibleYRange(); i++) {
            values.add(i * step);
        }
        return values;
    }

    private float labelWidth(ChartAxis axis, List<Float> values, float pad) {
        float width = 0;
        if (axis.enabled && axis.drawLabels) {
            for (float v : values) {
                // Each label's width plus pad; with labels off, the axis takes no margin.
                width = Math.max(width, paint.measureText(axis.label(v)) + pad);
            }
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, ChartAxis axis, List<Float> values, float x, Paint.Align align, float labelShift, float textHeight) {
        if (!axis.enabled) {
            return;
        }
        paint.setTextAlign(align);
        for (float v : values) {
            float y = py(v);
            if (axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.drawLabels) {
                paint.setColor(axis.textColor);
                // Shifting the baseline by a third of the text height sets the text near the grid
                // line's height.
                canvas.drawText(axis.label(v), x + labelShift, y + textHeight / 3, paint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.axisLineColor);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float lineY, float textY) {
        if (!xAxis.enabled) {
            return;
        }
        float range = visibleXRange();
        // Six steps across the visible x range, and granularity makes the step a whole number of
        // at least 1. E.g. range 7: 7/6 becomes 2, so labels fall at 0, 2, 4, 6 from viewXMin 0.
        float step = xAxis.granularityEnabled ? Math.max(1f, (float) Math.ceil(range / 6)) : range / 6;
        // Labels stop at the last data x even when the window reaches past it.
        float to = Math.min(xMax, viewXMin + range);
        paint.setTextAlign(Paint.Align.CENTER);
        // They also start no earlier than xMin.
        for (int i = (int) Math.ceil(Math.max(xMin, viewXMin) / step); i * step <= to; i++) {
            float x = px(i * step);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.drawLabels) {
                paint.setColor(xAxis.textColor);
                canvas.drawText(xAxis.label(i * step), x, textY, paint);
            }
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }

    private void drawSet(Canvas canvas, ChartLineDataSet set, float pad) {
        List<Entry> values = set.values;
        // An empty set has no first point to start the path from.
        if (values.isEmpty()) {
            return;
        }
        path.reset();
        int shown = 0;
        // The path covers every entry, off-screen ones too, so segments crossing the edges still
        // reach them; the clip below trims them.
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            if (i == 0) {
                path.moveTo(px(e.x), py(e.y));
            } else {
                path.lineTo(px(e.x), py(e.y));
            }
            // Counts the entries inside the window, for the maxVisibleCount test.
            if (e.x >= viewXMin && e.x <= viewXMin + visibleXRange()) {
                shown++;
            }
        }
        canvas.save();
        // Fill and line stay inside the plot area.
        canvas.clipRect(content);
        if (set.fillEnabled && set.fillDrawable != null) {
            // Closes the line down to content.bottom at the last and first entry's x. The
            // drawable, stretched over the plot, shows only inside that shape.
            fillPath.set(path);
            fillPath.lineTo(px(values.get(values.size() - 1).x), content.bottom);
            fillPath.lineTo(px(values.get(0).x), content.bottom);
            fillPath.close();
            canvas.save();
            canvas.clipPath(fillPath);
            set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            set.fillDrawable.draw(canvas);
            canvas.restore();
        }
        if (set.lineWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * density);
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            // Restores the fill style and one-dp width that the circles and text rely on.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(density);
        }
        // Circles and value labels come after the restore, so near the edges they can extend past
        // the plot.
        canvas.restore();
        // E.g. 120 entries inside the window with the default 100 means no value labels for this
        // set.
        boolean drawValues = set.drawValues && shown <= maxVisibleCount;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            float x = px(e.x);
            float y = py(e.y);
            // Skips points whose circle would lie wholly left or right of the plot.
            if (x < content.left - set.circleRadius || x > content.right + set.circleRadius) {
                continue;
            }
            if (set.drawCircles) {
                boolean noColors = set.circleColors == null || set.circleColors.isEmpty();
                paint.setColor(noColors ? set.color : set.circleColors.get(i % set.circleColors.size()));
                canvas.drawCircle(x, y, set.circleRadius, paint);
                paint.setColor(set.circleHoleColor);
                // A half-radius disc in circleHoleColor leaves a ring.
                canvas.drawCircle(x, y, set.circleRadius / 2, paint);
            }
            if (drawValues) {
                paint.setColor(set.color);
                // The label sits pad above the circle's top.
                canvas.drawText(set.valueFormatter != null ? set.valueFormatter.format(e.y) : String.valueOf(e.y),
                        x, y - set.circleRadius - pad, paint);
            }
        }
    }
}
