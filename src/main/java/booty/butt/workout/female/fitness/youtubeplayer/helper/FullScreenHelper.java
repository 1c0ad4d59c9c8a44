/*
 * A plain holder: YouTubePlayerView writes the flag and callers read it.
 */
package booty.butt.workout.female.fitness.youtubeplayer.helper;

/** Full-screen state of a YouTubePlayerView. */
public class FullScreenHelper {
    public boolean isFullScreen;
}
