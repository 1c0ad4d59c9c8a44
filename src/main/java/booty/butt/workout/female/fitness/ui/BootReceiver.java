/*
 * On each broadcast it receives, sets up FitnessAds with the application context and both flags
 * false, then starts InitService.
 */
package booty.butt.workout.female.fitness.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import booty.butt.workout.female.fitness.service.InitService;

import butt.workout.female.fitness.booty.ads.FitnessAds;

public class BootReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives this receiver, whose own context is only valid during
        // onReceive.
        FitnessAds.init(context.getApplicationContext(), false, false);
        InitService.startInit(context);
    }
}
