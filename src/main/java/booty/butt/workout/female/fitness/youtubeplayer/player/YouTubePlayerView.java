/*
 * Owns a FullScreenHelper and updates its flag. Only exitFullScreen also touches the system UI,
 * showing the bars again, while setFullScreen changes the flag alone.
 */
package booty.butt.workout.female.fitness.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import booty.butt.workout.female.fitness.youtubeplayer.helper.FullScreenHelper;

/**
 * The place of the action video on the details screens. No video service is reached from this
 * app, so it is a plain view (the screens keep it INVISIBLE) that holds the full-screen state.
 */
public class YouTubePlayerView extends View {
    public final FullScreenHelper fullScreenHelper = new FullScreenHelper();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreen(boolean fullScreen) {
        // Changes only the flag; nothing here hides bars or resizes the view.
        fullScreenHelper.isFullScreen = fullScreen;
    }

    /** Leaves full screen: clears the state and shows the system bars again. */
    public void exitFullScreen() {
        setFullScreen(false);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag set on this view.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
