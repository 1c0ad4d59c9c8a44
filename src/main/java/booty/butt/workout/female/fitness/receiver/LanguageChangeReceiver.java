/*
 * On a system locale change, reapplies the app's language setting, reinitialises text-to-speech
 * with a null argument and then posts a SignalEvent, so bus subscribers hear of the change only
 * after both steps have run; other actions are ignored.
 */
package booty.butt.workout.female.fitness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.event.model.SignalEvent;
import booty.butt.workout.female.fitness.util.LanguageUtils;
import booty.butt.workout.female.fitness.util.Logger;

/**
 * 语言变化广播接收器
 */
public class LanguageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            Logger.logWarn(LanguageChangeReceiver.class.getSimpleName(), "ACTION_LOCALE_CHANGED");
            LanguageUtils.applyLanguageSetting();
            FitnessApplication.getInstance().initTts(null);
            EventBus.post(new SignalEvent());
        }
    }
}
