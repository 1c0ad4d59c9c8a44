/*
 * Wraps the sets in a fixed-size list backed by the varargs array. LineChart iterates that list to
 * compute ranges and to draw.
 */
package booty.butt.workout.female.fitness.ui.health.widget.chart;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a chart, drawn in index order.
 */
public class LineChartData {
    final List<ChartLineDataSet> dataSets;

    public LineChartData(ChartLineDataSet... sets) {
        dataSets = Arrays.asList(sets);
    }

    public ChartLineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
