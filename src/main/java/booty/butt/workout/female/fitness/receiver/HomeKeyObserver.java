/*
 * Singleton Observable that turns the system's close-system-dialogs broadcast into observer
 * notifications, telling whether the Home key or the recent-apps key caused it. The broadcast
 * receiver is registered only while at least one observer is attached: the first addObserver
 * registers it, and removing the last observer unregisters it. Every notification passes the same
 * SystemDialogState instance, overwritten in place, so observers that keep it must copy its flags.
 */
package booty.butt.workout.female.fitness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * 采用观察者模式，来监听Home键广播
 */
public final class HomeKeyObserver extends Observable {
  private final static Object lock = new Object();

  private static HomeKeyObserver instance;

  private Context context;

  private HomeKeyReceiver receiver;

  private SystemDialogState dialogState;

  private HomeKeyObserver(Context context) {
    this.receiver = new HomeKeyReceiver();
    this.dialogState = new SystemDialogState();

    // The application context is kept so that the process-wide singleton never holds on to an
    // Activity passed in.
    this.context = context.getApplicationContext();
  }

  /**
   * @param context The Context.
   * @return The instance of {@link HomeKeyObserver}.
   */
  public static HomeKeyObserver getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        // Only the first caller's context is used; contexts passed by later callers are ignored.
        instance = new HomeKeyObserver(context);
      }
      return instance;
    }
  }

  @Override public final void addObserver(Observer observer) {
    super.addObserver(observer);
    // Observable ignores an observer that was already added, so the registered flag is what stops
    // a second registerReceiver call.
    if (countObservers() > 0 && !receiver.registered) {
      receiver.register(context);
    }
  }

  @Override public final synchronized void deleteObserver(Observer observer) {
    super.deleteObserver(observer);
    if (countObservers() == 0 && receiver.registered) {
      receiver.unregister(context);
    }
  }

  /**
   * BroadcastReceiver to handle Home key event.
   */
  final class HomeKeyReceiver extends BroadcastReceiver {
    private final String reasonKey;

    private final String homeKeyValue;

    private final String recentAppsValue;

    boolean registered;

    HomeKeyReceiver() {
      reasonKey = "reason";
      homeKeyValue = "homekey";
      recentAppsValue = "recentapps";
      registered = false;
    }

    @Override public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        String reason = intent.getStringExtra(reasonKey);
        if (reason != null) {
          // A reason other than these two values sets both flags to false, but observers are still
          // notified.
          dialogState.homeKey = reason.equals(homeKeyValue);
          dialogState.recentApps = reason.equals(recentAppsValue);
          // Observable.notifyObservers does nothing unless setChanged was called first.
          setChanged();
          notifyObservers(dialogState);
        }
      }
    }

    /**
     * @param context The {@link Context} on which to register incoming intent.
     */
    final void register(Context context) {
      if (context != null) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(this, intentFilter);
        registered = true;
      }
    }

    /**
     * @param context The {@link Context} on which to unregister incoming intent.
     */
    final void unregister(Context context) {
      if (context != null) {
        context.unregisterReceiver(this);
        registered = false;
      }
    }
  }
}
