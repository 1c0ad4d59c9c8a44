package booty.butt.workout.female.fitness.util;

/**
 * App start-up hooks: FitnessApplication.initialize(Listener) starts the TTS engine and reports to
 * the listener, which is a TtsManager.TtsCallback under the start-up name.
 */
public final class AppInitializer {
    public interface Listener extends TtsManager.TtsCallback {
    }
}
