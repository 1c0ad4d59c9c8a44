/*
 * Mutable flags overwritten in place on each broadcast; both are false for any other reason.
 */
package booty.butt.workout.female.fitness.receiver;

/**
 * Reason flags of the last system dialogs broadcast, passed to {@link HomeKeyObserver} observers.
 */
public final class SystemDialogState {
  public boolean homeKey;

  public boolean recentApps;
}
