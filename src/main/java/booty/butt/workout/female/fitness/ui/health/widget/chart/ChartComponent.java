/*
 * Base of ChartAxis. LineChart checks enabled before drawing an axis or reserving space for its
 * labels.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

/**
 * A part of the chart that can be switched off; a disabled part is not drawn.
 */
public class ChartComponent {
    boolean enabled = true;

    public void disable() {
        enabled = false;
    }
}
