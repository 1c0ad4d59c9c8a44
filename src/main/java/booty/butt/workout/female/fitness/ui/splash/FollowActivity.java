/*
 * A screen with no layout that closes itself as soon as it resumes. launch starts it from any
 * Context by sending a PendingIntent, and starts the same intent directly if that PendingIntent
 * was cancelled.
 */
package booty.butt.workout.female.fitness.ui.splash;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import booty.butt.workout.female.fitness.base.BaseActivity;

public class FollowActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // A Context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent cannot be sent, so the same intent is started directly
            // instead.
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content is added to the window, so it
        // runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void loadData() {
        stopCheckEnabled = false;
        startCheckEnabled = false;
    }

    @Override
    protected final int getLayoutId() {
        // No layout resource is supplied, so the screen has no content of its own.
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes on its first resume, so the activity closes right after it comes to the front.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initListeners() {

    }

    public final void onLoadComplete() {

    }
}
