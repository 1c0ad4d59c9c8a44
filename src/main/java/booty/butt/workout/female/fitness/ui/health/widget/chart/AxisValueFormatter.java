/*
 * When set, ChartAxis.label calls this instead of printing the raw axis value.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

/**
 * Gives the text of an axis label at an axis value.
 */
public interface AxisValueFormatter {
    String format(float value);
}
