/*
 * Date and time helpers in the device's default time zone and locale: day of month, yyyy-MM-dd
 * parsing and formatting, clock-style duration text, start and end of a day, adding hours and
 * minutes, and an Rx countdown. Each method creates its own SimpleDateFormat, so no formatter
 * instance is shared between threads. The countdown delivers its values on the Android main
 * thread.
 */
package booty.butt.workout.female.fitness.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {

    /**
     * A null timestamp fails unboxing inside the try, so today's day of month is returned.
     */
    public static int getDayOfMonth(Long timestamp) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses to local midnight of that day; unparseable text returns 0.
     */
    public static long parseDateToMillis(String date) {
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            time = sdf.parse(date).getTime();
        } catch (ParseException ignored) {
        }
        return time;
    }

    /**
     * Minutes and seconds are padded to two digits, hours are not, and the hour field appears only
     * when nonzero. Examples: 3725 gives 1, 2 and 5 and returns 1:02:05; 125 returns 02:05; 59
     * returns 00:59.
     */
    public static String formatDuration(int second) {
        int hour = second / 60 / 60;
        int minute = (second / 60) % 60;
        int s = second % 60;
        if (hour > 0) {
            if (minute >= 0 && minute < 10) {
                if (s >= 0 && s < 10) {
                    return hour + ":" + "0" + minute + ":" + "0" + s;
                } else {
                    return hour + ":" + "0" + minute + ":" + s;
                }
            } else if (s >= 0 && s < 10) {
                return hour + ":" + minute + ":" + "0" + s;
            } else {
                return hour + ":" + minute + ":" + s;
            }
        } else {
            if (minute >= 0 && minute < 10) {
                if (s >= 0 && s < 10) {
                    return "0" + minute + ":" + "0" + s;
                } else {
                    return "0" + minute + ":" + s;
                }
            } else if (s >= 0 && s < 10) {
                return minute + ":" + "0" + s;
            } else {
                return minute + ":" + s;
            }
        }
    }

    /**
     * Formats as yyyy-MM-dd in the default time zone.
     */
    public static String formatDate(Date d) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }

    /**
     * pattern follows SimpleDateFormat syntax; an invalid one throws when the formatter is built.
     */
    public static String formatDate(Date d, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(d);
    }

    /**
     * Local midnight at the start of today.
     */
    public static Date getDayStart() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                0, 0, 0
        );
        // Setting year through second leaves milliseconds as they were, so they are zeroed here to
        // land exactly on midnight.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Same as the no-argument version, but for the day containing time.
     */
    public static Date getDayStart(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                0, 0, 0
        );
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Negative values subtract; a null timestamp skips both additions and returns the current
     * time. Example: 1 hour and 30 minutes moves the time 90 minutes later.
     */
    public static Date addHoursAndMinutes(Long timestamp, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(timestamp);
            calendar.add(Calendar.HOUR, hours);
            calendar.add(Calendar.MINUTE, minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.getTime();
    }

    // emits remaining, remaining - 1, ..., 0 once per second
    public static Observable<Integer> countdown(int seconds) {
        // A negative count is clamped to 0, so the stream then emits a single 0.
        final int remaining = seconds < 0 ? 0 : seconds;
        // interval first emits 0 after one second, so for seconds = 3 the values 3, 2, 1, 0 arrive
        // at seconds 1 to 4, after which take completes the stream.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public final Integer apply(Long t) throws Exception {
                        return remaining - t.intValue();
                    }
                })
                .take(remaining + 1);
    }

    /**
     * Today's local date at 23:59:59.999.
     */
    public static Date getDayEnd() {
        // Pairs with getDayStart to bound today in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                23, 59, 59
        );
        // Setting the time fields leaves milliseconds unchanged, so they are forced to 999 here.
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }
}
