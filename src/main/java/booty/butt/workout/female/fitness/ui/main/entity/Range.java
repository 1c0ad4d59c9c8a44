/*
 * Serializable pair of public int bounds, start and end.
 */
package booty.butt.workout.female.fitness.ui.main.entity;

import java.io.Serializable;

public final class Range implements Serializable {

  public int start;
  public int end;

}
