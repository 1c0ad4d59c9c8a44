/*
 * Holds one shared text-to-speech setup. Callers assign tts and listener, and the engine later
 * calls onInit, which picks a speaking language and reports the outcome through TtsCallback. The
 * result is also written to the KEY_LANGUAGE_TTS_ISENABLE preference that LanguageUtils reads when
 * choosing string resources.
 */
package booty.butt.workout.female.fitness.util;

import android.speech.tts.TextToSpeech;

import booty.butt.workout.female.fitness.FitnessApplication;

import java.util.Locale;

public final class TtsManager implements TextToSpeech.OnInitListener {

    /**
     * TTS
     */
    public TextToSpeech tts;

    public TtsCallback listener;

    private static TtsManager instance = new TtsManager();

    public static TtsManager getInstance() {
        return instance;
    }

    private TtsManager() {
    }

    /**
     * The engine asked for when the TextToSpeech is built: Google's when installed, else Pico.
     */
    public static String engineName() {
        return LanguageUtils.isTtsInstalled() ? "com.google.android.tts" : "com.svox.pico";
    }

    @Override
    public final void onInit(int status) {
        PrefsHelper prefshelper = PrefsHelper.getInstance();
        // Each failure path calls onFailure only when a listener is set; with none, the outcome is
        // only logged.
        if (tts == null) {
            Logger.logInfo("TTSManager", "====onError=======>>>1:");
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // 0 is TextToSpeech.SUCCESS; any other status is a failure.
        if (status != 0) {
            Logger.logInfo("TTSManager", "====onError=======>>>3:");
            if (listener != null) {
                listener.onFailure();
            }

        } else {
            try {
                int languageResult = tts.setLanguage(FitnessApplication.getInstance().getResources().getConfiguration().locale);
                // If the engine lacks the app's current language, speech falls back to English and
                // the flag is stored as false, which makes getLocalizedString return root-locale
                // strings.
                if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.setLanguage(Locale.ENGLISH);
                    prefshelper.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                } else {
                    prefshelper.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
                }
                Logger.logInfo("TTSManager", "====onFinish=======>>>1:");
                if (listener != null) {
                    listener.onSuccess();
                }
            } catch (Exception e) {
                Logger.logInfo("TTSManager", "====onError=======>>>2:");
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }

    }


    public interface TtsCallback {

        void onSuccess();

        void onFailure();

    }
}
