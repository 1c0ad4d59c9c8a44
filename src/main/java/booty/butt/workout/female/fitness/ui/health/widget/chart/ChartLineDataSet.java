/*
 * Holds one line's entries and drawing options as plain fields that LineChart reads on each draw.
 * The setters store values without invalidating, so changes show on the next redraw. Replacing or
 * editing the entries also needs the chart's notifyDataSetChanged, because that is where the x and
 * y ranges are computed.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the chart: its points, line, circles, value labels and the fill under it.
 */
public class ChartLineDataSet {
    public enum Mode { LINEAR }

    public Mode mode = Mode.LINEAR;
    public boolean drawCircles = true;
    public boolean fillEnabled;
    public int circleHoleColor = Color.WHITE;
    /**
     * Circle i takes the color at index i modulo the list's size; an empty or null list falls back
     * to the line color.
     */
    public List<Integer> circleColors = new ArrayList<>();
    /**
     * Used as pixels: unlike lineWidth, LineChart does not multiply it by density.
     */
    public float circleRadius = 8f;
    /**
     * Drawn in list order, so the path joins entries as given rather than sorted by x.
     */
    List<Entry> values;
    float lineWidth = 1f;
    int color = Color.BLACK;
    boolean drawValues = true;
    /**
     * Null prints the raw float y, e.g. "12.0".
     */
    AxisFormatter valueFormatter;
    Drawable fillDrawable;

    public ChartLineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    /** Width in dp; 0 draws no line. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void drawFilled() {
        fillEnabled = true;
    }

    public void setDrawCircles() {
        drawCircles = true;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        // Replaces the list rather than adding to it, so every circle gets this one color.
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public void setValueFormatter(AxisFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }
}
