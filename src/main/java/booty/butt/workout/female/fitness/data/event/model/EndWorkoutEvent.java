package booty.butt.workout.female.fitness.data.event.model;

/**
 * Posted when the user confirms quitting the workout (EndWorkoutDialog); WorkoutMainActivity
 * resets the session and closes on it.
 */
public final class EndWorkoutEvent {
}
