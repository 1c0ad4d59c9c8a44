/*
 * Holds one axis's drawing switches, colors, label formatter and optional bounds. LineChart reads
 * these package-private fields directly on every draw. Only resetLabels and updateLabels
 * invalidate the chart, so the other setters show on the next redraw. For the y range, LineChart
 * consults only the left axis's minimum and maximum.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

import android.graphics.Color;
import android.view.View;

/**
 * One axis of a chart: its line, grid lines and labels. A custom minimum or maximum replaces the
 * one taken from the data.
 */
public class ChartAxis extends ChartComponent {
    public enum Position { TOP, BOTTOM }

    /**
     * Only the x axis's position is read: BOTTOM puts its labels under the plot, TOP above it.
     */
    public Position position = Position.BOTTOM;
    public int gridColor = Color.LTGRAY;
    public int textColor = Color.LTGRAY;
    int axisLineColor = Color.GRAY;
    boolean drawGridLines = true;
    boolean drawLabels = true;
    boolean drawAxisLine = true;
    /** Labels only at whole values, at least one apart. */
    boolean granularityEnabled;
    AxisValueFormatter formatter;
    /**
     * Null means the low end of the y range comes from the data; LineChart reads this only on the
     * left axis.
     */
    Float axisMinimum;
    /**
     * Null means the high end comes from the data; a value not above the low end yields a one-unit
     * range in LineChart.
     */
    Float axisMaximum;
    private final View chart;

    /**
     * The chart is kept so that label changes can invalidate it.
     */
    ChartAxis(View chart) {
        this.chart = chart;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    /** Drops the label formatter: labels show the plain axis values again. */
    public void resetLabels() {
        formatter = null;
        chart.invalidate();
    }

    /** Redraws the labels from the formatter. */
    public void updateLabels() {
        chart.invalidate();
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawLabels() {
        drawLabels = true;
    }

    public void setDrawAxisLine() {
        drawAxisLine = true;
    }

    public void setGranularityEnabled() {
        granularityEnabled = true;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    String label(float value) {
        if (formatter != null) {
            return formatter.format(value);
        }
        // Whole values print without a decimal part: 3.0 gives "3", while 2.5 gives "2.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
