/*
 * LineChart's drawSet calls this with each drawn point's y to get that point's value label.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

/**
 * Gives the text drawn beside a data point for its y value.
 */
public interface AxisFormatter {
    String format(float value);
}
