/*
 * Implementers pause the current video; no other operation is defined.
 */
package booty.butt.workout.female.fitness.youtubeplayer.player;

/** Control of a playing video. */
public interface YouTubePlayerController {
    void pause();
}
