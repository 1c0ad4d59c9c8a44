/*
 * Picks and applies the app's display language and opens the speech-engine screens.
 * applyLanguageSetting stores the system locale under key_language_sys and applies the language
 * stored under KEY_LANGUAGE_CURRENT to the shared application Resources. toLocale falls back to
 * that stored system value when no language is chosen. getLocalizedString reads the
 * KEY_LANGUAGE_TTS_ISENABLE flag that TtsManager writes, and uses it to choose between
 * current-language and root-locale strings.
 */
package booty.butt.workout.female.fitness.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;

import java.util.Locale;

public final class LanguageUtils {

  public static String getLocalizedString(int id) {
    Resources res = FitnessApplication.getInstance().getResources();

    if (PrefsHelper.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", false)) {
      return res.getString(id);
    } else {
      // Resolve the string from the default (root locale) resources
      Configuration config = new Configuration(res.getConfiguration());
      config.locale = new Locale("");
      Resources defaultRes = new Resources(res.getAssets(), res.getDisplayMetrics(), config);
      String result = defaultRes.getString(id);

      // Restore the locale chosen by the user
      Configuration currentConfig = res.getConfiguration();
      // The shared configuration gets the user's stored language again, falling back through
      // toLocale when none is stored, so lookups elsewhere in the app stay in that language.
      currentConfig.locale = toLocale(
          PrefsHelper.getInstance().getString("KEY_LANGUAGE_CURRENT", ""));
      res.updateConfiguration(currentConfig, res.getDisplayMetrics());

      return result;
    }
  }

  public static void openTtsStorePage(Context context) {
    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts");
    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  public static boolean isEnglishSystem() {
    Locale locale;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = FitnessApplication.getInstance().getResources().getConfiguration().getLocales()
          .get(0);
    } else {
      locale = FitnessApplication.getInstance().getResources().getConfiguration().locale;
    }
    // Compares the locale's string form by prefix, so en_US and en_GB both count as English.
    return locale.toString().startsWith(Locale.ENGLISH.toString());
  }

  public static void openTtsSettings(Context context) {
    Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
    // There is no fallback here: if no activity handles this action, ActivityNotFoundException
    // reaches the caller.
    context.startActivity(intent);
  }

  private static Locale toLocale(String lang) {
    // Lowercasing lets stored values like zh-CN match. Example: an empty argument reads
    // key_language_sys, which defaults to en, and yields Locale.US; zh-SG matches none of the
    // tests and yields the current configuration locale.
    String l = lang.toLowerCase();
    if (l.isEmpty()) {
      l = PrefsHelper.getInstance().getString("key_language_sys", "en").toLowerCase();
    }

    if (l.startsWith("en")) {
      return Locale.US;
    }
    if (l.equals("zh")) {
      return Locale.CHINA;
    }
    if (l.equals("zh-cn")) {
      return Locale.CHINA;
    }
    if (l.equals("zh-hk")) {
      return new Locale("zh", "HK");
    }
    if (l.equals("zh-tw")) {
      return new Locale("zh", "TW");
    }
    if (l.startsWith("ar")) {
      return new Locale("ar");
    }
    if (l.startsWith("es")) {
      return new Locale("es");
    }
    if (l.startsWith("in")) {
      return new Locale("in");
    }
    if (l.startsWith("ko")) {
      return Locale.KOREA;
    }
    if (l.startsWith("vi")) {
      return new Locale("vi");
    }
    return FitnessApplication.getInstance().getResources().getConfiguration().locale;
  }

  public static boolean isTtsInstalled() {
    PackageInfo packageInfo = null;
    try {
      // Flags 0 requests only basic package info. A missing package throws NameNotFoundException,
      // which leaves packageInfo null so the method returns false.
      packageInfo = FitnessApplication.getInstance().getPackageManager().getPackageInfo("com.google.android.tts", 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return packageInfo != null;
  }

  public static void applyLanguageSetting() {
    PrefsHelper prefs = PrefsHelper.getInstance();
    Locale locale = FitnessApplication.getInstance().getResources().getConfiguration().locale;
    // Stored as language-country, for example en-US, which toLocale later lowercases and matches.
    prefs.putString("key_language_sys", locale.getLanguage() + "-" + locale.getCountry());

    String lang = prefs.getString("KEY_LANGUAGE_CURRENT", "");
    // With no stored choice, the configuration is left as the system set it.
    if (!TextUtils.isEmpty(lang)) {
      Resources res = FitnessApplication.getInstance().getResources();
      Configuration config = res.getConfiguration();
      config.locale = toLocale(lang);
      res.updateConfiguration(config, res.getDisplayMetrics());
    }
  }

  public static void openVoiceDataInstall(Context context) {
    context.getPackageManager()
        .getLaunchIntentForPackage("com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity");
    Intent mIntent = new Intent(Intent.ACTION_MAIN);
    // An explicit component targets the voice data screen of Google's speech package. If that
    // activity is absent, the catch opens the engine's store page and shows a notice instead.
    mIntent.setComponent(new ComponentName("com.google.android.tts",
        "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));

    try {
      context.startActivity(mIntent);
    } catch (ActivityNotFoundException e) {
      openTtsStorePage(context);
      Toast.makeText(context,
          FitnessApplication.getInstance().getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT)
          .show();
      e.printStackTrace();
    }
  }
}
