/*
 * Builds and posts the app's status-bar notifications, each using a custom RemoteViews layout on
 * channel 111. showNotification and showSplashNotification both go through showDefaultNotification
 * to showTypedNotification with type 1 and id 0, and showTimeNotification also posts under id 0,
 * so each of these replaces whatever the others last posted. cancelNotification removes id 1,
 * which only a direct showTypedNotification call with that id posts. foregroundNotification only
 * builds a minimal notification for a service to use, without posting it.
 */
package booty.butt.workout.female.fitness.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.ui.splash.SplashActivity;

import java.util.Calendar;

public class NotificationHelper {

  public static void cancelNotification(Context context) {
    NotificationManager nManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    assert nManager != null;
    nManager.cancel(1);
  }

  /** The notification a service started by startForegroundService shows (API 26+, id 2). */
  public static Notification foregroundNotification(Context context) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Registering channel 111 again on each call is allowed; an existing channel with that id is
    // kept rather than duplicated.
    nm.createNotificationChannel(new NotificationChannel("111", "Channel human readable title",
        NotificationManager.IMPORTANCE_DEFAULT));
    return new NotificationCompat.Builder(context, "111").setSmallIcon(R.mipmap.ic_notify_statusbar).build();
  }

  public static void showNotification(Context context, PendingIntent intent, String contentTitle,
      String contentText) {
    showDefaultNotification(context, intent, contentTitle, contentText);
  }

  public static void showTypedNotification(Context context, PendingIntent intent,
      String contentTitle, String contentText, int type, int notificationId) {
    RemoteViews notificationView = new RemoteViews(context.getPackageName(),
        R.layout.common_notification);
    // Type 2 shows the restore block of the layout and hides the common one; any other type shows
    // the common block.
    if (type == 2) {
      notificationView.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
      notificationView.setViewVisibility(R.id.notify_type_common, View.GONE);
    } else {
      notificationView.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
      notificationView.setViewVisibility(R.id.notify_type_restore, View.GONE);
    }
    notificationView.setTextViewText(R.id.notify_title, contentTitle);
    notificationView.setTextViewText(R.id.notify_text, contentText);
    final String NOTIFICATION_CHANNEL_ID = "111";
    // Ongoing keeps the user from swiping the notification away, while auto-cancel removes it once
    // its content is tapped.
    android.app.Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentIntent(intent)
        .setOngoing(true)
        .setContent(notificationView)
        .setAutoCancel(true)
        .setDefaults(19)
        .setSmallIcon(R.mipmap.ic_notify_statusbar)
        .build();

    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (nm != null) {
      // From Android 8.0, a notification is posted only if its channel exists, so the channel is
      // created before notify. On older versions the channel id is ignored.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        final String CHANNEL_NAME = "Channel human readable title";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
            CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        nm.createNotificationChannel(notificationChannel);
      }
      // Posting with the same notificationId replaces the earlier notification.
      nm.notify(notificationId, notification);
    }
  }

  public static void showTimeNotification(Context context, String title) {
    // Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent first.
    // showSplashNotification uses the same request code and intent, so each call invalidates the
    // tap action of a notification the other posted before.
    PendingIntent pi = PendingIntent.getActivity(context, 1,
        new Intent(context, SplashActivity.class),
        PendingIntent.FLAG_CANCEL_CURRENT);
    RemoteViews notificationView = new RemoteViews(context.getPackageName(),
        R.layout.common_simple_notification);
    notificationView.setTextViewText(R.id.notify_title, title);
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
    int minute = calendar.get(Calendar.MINUTE); //分
    String hourText = String.valueOf(hour);
    String minuteText = String.valueOf(minute);

    // Zero padding turns 9 and 5 into 09:05.
    if (hourText.length() < 2) {
      hourText = "0" + hourText;
    }

    if (minuteText.length() < 2) {
      minuteText = "0" + minuteText;
    }

    notificationView.setTextViewText(R.id.notify_time, hourText + ":" + minuteText);
    final String NOTIFICATION_CHANNEL_ID = "111";
    android.app.Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentIntent(pi)
        .setOngoing(true)
        .setContent(notificationView)
        .setAutoCancel(true)
        .setDefaults(19)
        .setSmallIcon(R.mipmap.ic_notify_statusbar)
        .build();

    NotificationManager nms = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    if (nms != null) {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        final String CHANNEL_NAME = "Channel human readable title";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
            CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        nms.createNotificationChannel(notificationChannel);
      }
      nms.notify(0, notification);
    }
  }

  public static void showSplashNotification(Context context, String contentTitle,
      String contentText) {
    PendingIntent mPendingIntent = PendingIntent.getActivity(context, 1,
        new Intent(context, SplashActivity.class),
        PendingIntent.FLAG_CANCEL_CURRENT);
    showDefaultNotification(context, mPendingIntent, contentTitle, contentText);
  }

  private static void showDefaultNotification(Context context, PendingIntent intent,
      String contentTitle,
      String contentText) {
    // Fixes type 1, the common layout block, and id 0.
    showTypedNotification(context, intent, contentTitle, contentText, 1,
        0);
  }
}
