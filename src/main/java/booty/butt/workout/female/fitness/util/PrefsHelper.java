/*
 * Wraps one private SharedPreferences file behind an eagerly created singleton. The file is opened
 * lazily on the first get or put. Every accessor is synchronized on the instance, so initPrefs
 * runs once and the single shared editor is never used by two threads at once.
 */
package booty.butt.workout.female.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;

import booty.butt.workout.female.fitness.FitnessApplication;

public final class PrefsHelper {

  private static final PrefsHelper instance = new PrefsHelper();

  private SharedPreferences prefs;
  private SharedPreferences.Editor editor;

  public static PrefsHelper getInstance() {
    return instance;
  }

  private void initPrefs() {
    if (prefs == null) {
      // Changing this name would start an empty file and leave existing values unread.
      String prefsName = "com.newborntown.android.solo.fitness.SharedPreferences";
      prefs = FitnessApplication.getInstance()
          .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      editor = prefs.edit();
    }
  }

  public synchronized int getInt(String key, int defValue) {
    initPrefs();
    return prefs.getInt(key, defValue);
  }

  public synchronized long getLong(String key, long defValue) {
    initPrefs();
    return prefs.getLong(key, defValue);
  }

  public synchronized String getString(String key, String defValue) {
    initPrefs();
    return prefs.getString(key, defValue);
  }

  public synchronized boolean getBoolean(String key, boolean defValue) {
    initPrefs();
    return prefs.getBoolean(key, defValue);
  }

  public synchronized void putInt(String key, int value) {
    initPrefs();
    editor.putInt(key, value);
    // commit writes to disk synchronously on the calling thread; its boolean result is not
    // checked.
    editor.commit();
  }

  public synchronized void putLong(String key, long value) {
    initPrefs();
    editor.putLong(key, value);
    editor.commit();
  }

  public synchronized void putString(String key, String value) {
    initPrefs();
    editor.putString(key, value);
    editor.commit();
  }

  public synchronized void putBoolean(String key, boolean value) {
    initPrefs();
    editor.putBoolean(key, value);
    editor.commit();
  }
}
