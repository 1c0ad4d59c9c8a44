/*
 * Formats chart axis values as text and left-pads each label with blanks that grow with the
 * label's length.
 */
package booty.butt.workout.female.fitness.ui.health;

import booty.butt.workout.female.fitness.ui.health.widget.chart.AxisFormatter;

final class PaddedAxisFormatter implements AxisFormatter {

  private final HealthFragment fragment;

  PaddedAxisFormatter(HealthFragment fragment) {
    this.fragment = fragment;
  }

  // Prefixes the label with spaces in proportion to its length.
  @Override public String format(float value) {
    String result = String.valueOf(value);

    final StringBuffer paddedString = new StringBuffer("");

    // One three-space group per two characters, rounded up. For example, 72.5 gives "72.5" (4
    // chars), so 2 groups and 6 spaces; 100.0 (5 chars) gives ceil(2.5)=3 groups, so 9 spaces.
    int neededExtraSpaces = (int) Math.ceil(result.length() / 2D);
    for (int i = 0; i < neededExtraSpaces; i++) {
      paddedString.append("   ");
    }

    return paddedString.append(result).toString();
  }
}
