/*
 * Single-screen activity that inflates its layout and wires one button. Pressing the button starts
 * SplashActivity and closes this screen.
 */
package booty.butt.workout.female.fitness.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;

/**
 * Opened by TimeTickEmitter at a reminder's time while the app is in the background: shows the
 * reminder text; its button opens the app the way the reminder notification does.
 */
public class NotifyActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        findViewById(R.id.tv_notify_go).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(NotifyActivity.this, SplashActivity.class));
                // Finishing removes this screen from the back stack, so back from the app does not
                // return to it.
                finish();
            }
        });
    }
}
