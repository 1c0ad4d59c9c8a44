/*
 * Singleton Observable that notifies its observers once per system time tick, which Android
 * broadcasts every minute. The receiver is registered while at least one observer is attached and
 * unregistered when the last one is removed; the time-tick broadcast can only be received by a
 * receiver registered at runtime in this way. Observers are called with a null argument.
 */
package booty.butt.workout.female.fitness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * 时间流逝
 */
public final class TimeTickObserver extends Observable {
  private final static Object lock = new Object();

  private static TimeTickObserver instance;

  private TimeTickReceiver receiver;

  private Context context;

  private TimeTickObserver(Context context) {
    receiver = new TimeTickReceiver();
    // The application context outlives any Activity, so the singleton can keep it.
    this.context = context.getApplicationContext();
  }

  /**
   * @param context The Context.
   * @return The instance of {@link TimeTickObserver}.
   */
  public static TimeTickObserver getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        instance = new TimeTickObserver(context);
      }
      return instance;
    }
  }

  @Override public final void addObserver(Observer observer) {
    super.addObserver(observer);
    if (countObservers() > 0 && !receiver.registered) {
      receiver.register(context);
    }
  }

  @Override public final synchronized void deleteObserver(Observer observer) {
    super.deleteObserver(observer);
    // The registered flag prevents unregistering twice, which Android rejects with an
    // IllegalArgumentException.
    if (countObservers() == 0 && receiver.registered) {
      receiver.unregister(context);
    }
  }

  /**
   * BroadcastReceiver to wait for changes in time.
   */
  private final class TimeTickReceiver extends BroadcastReceiver {
    boolean registered;

    private TimeTickReceiver() {
      registered = false;
    }

    @Override public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (Intent.ACTION_TIME_TICK.equals(action)) {
        // Required, because notifyObservers returns without calling anyone unless the changed flag
        // is set.
        setChanged();
        notifyObservers();
      }
    }

    /**
     * @param context The {@link Context} on which to register incoming intent.
     */
    final void register(Context context) {
      if (context != null) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        context.registerReceiver(this, intentFilter);
        // Set only when a context was available; with a null context nothing is registered, and
        // the next addObserver tries again.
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
