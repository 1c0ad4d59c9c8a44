/*
 * Sets up shared state when the process starts: it opens the user database session, copies the
 * course database out of assets and opens it read-write, creates the event bus, then starts
 * InitService. Activity start and stop callbacks keep a count of started activities, and that
 * count drives the static background flag read by isAppForeground and isAppInBackground. Speech
 * goes through the shared TtsManager: initTts replaces its engine, while speak and stopSpeaking
 * act only when an engine exists. The static getters return null until onCreate has run.
 */
package booty.butt.workout.female.fitness;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.dao.FitnessDbUpgradeHelper;
import booty.butt.workout.female.fitness.data.local.gen.DaoMaster;
import booty.butt.workout.female.fitness.data.local.gen.DaoSession;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.service.InitService;
import booty.butt.workout.female.fitness.util.FileUtil;
import booty.butt.workout.female.fitness.util.PrefsHelper;
import booty.butt.workout.female.fitness.util.TtsManager;

import com.google.gson.Gson;

/**
 * The application: opens the user database and the course database copied from assets, creates
 * the event bus, keeps the ads config and the foreground state, and fronts the TTS engine.
 */
public class FitnessApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Name of the writable user database, opened through FitnessDbUpgradeHelper so schema changes
     * go through that helper.
     */
    public static final String DB_NAME = "fitness.db";
    /**
     * Name under which the asset database is copied and then looked up again with getDatabasePath.
     */
    public static final String COURSE_DB_NAME = "course.db";

    private static FitnessApplication instance;
    public static Context context;
    /**
     * Starts as a default AdsConfig, so readers get an object before initDefaults or setAdsConfig
     * replace it.
     */
    public static AdsConfig config = new AdsConfig();

    /**
     * Goes up on each activity start and down on each stop; the app counts as in the background
     * once it reaches zero or below.
     */
    private int startedActivities;
    /**
     * Starts true, so the app counts as in the background until the first activity start.
     */
    private static boolean inBackground = true;
    private static boolean workoutRunning;
    private static boolean exitFlag;

    private DaoSession daoSession;
    private DaoSession courseDaoSession;

    public static FitnessApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        EventBus.createBus();
        registerActivityLifecycleCallbacks(this);
        daoSession = new DaoMaster(new FitnessDbUpgradeHelper(this, DB_NAME).getWritableDb()).newSession();
        try {
            // openDatabase below expects a file at getDatabasePath(COURSE_DB_NAME), so the copy
            // has to run first.
            FileUtil.copyDatabase(this, COURSE_DB_NAME);
        } catch (java.io.IOException e) {
            // A failed copy is rethrown unchecked, which stops start-up rather than carrying on
            // without a course database.
            throw new IllegalStateException(e);
        }
        // Opened directly with no upgrade helper, unlike the user database above.
        courseDaoSession = new DaoMaster(SQLiteDatabase.openDatabase(
                getDatabasePath(COURSE_DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE)).newSession();
        // Started last, once both sessions exist.
        InitService.startInit(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession getCourseDaoSession() {
        return courseDaoSession;
    }

    /** Loads the ads config stored under ADS_CONFIG by the last server fetch. */
    public static void initDefaults() {
        // An empty default means nothing is stored, and then the current config is kept.
        String json = PrefsHelper.getInstance().getString("ADS_CONFIG", "");
        if (!json.isEmpty()) {
            setAdsConfig(new Gson().fromJson(json, AdsConfig.class));
        }
    }

    public void initialize(TtsManager.TtsCallback listener) {
        initTts(listener);
    }

    public static void setAdsConfig(AdsConfig adsConfig) {
        config = adsConfig;
    }

    public void initTts(TtsManager.TtsCallback callback) {
        TtsManager manager = TtsManager.getInstance();
        // The callback is stored before the engine is created, so it is already in place when the
        // manager gets the init result.
        manager.listener = callback;
        if (manager.tts != null) {
            // Any earlier engine is shut down before it is replaced, so the manager holds only one
            // engine at a time.
            manager.tts.shutdown();
        }
        // The manager is the init listener, so it is told when the new engine is ready.
        manager.tts = new TextToSpeech(this, manager, TtsManager.engineName());
    }

    public void speak(String text) {
        if (TtsManager.getInstance().tts != null) {
            // QUEUE_FLUSH drops whatever is still being spoken or queued, so each new cue replaces
            // the previous one.
            TtsManager.getInstance().tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void stopSpeaking() {
        if (TtsManager.getInstance().tts != null) {
            TtsManager.getInstance().tts.stop();
        }
    }

    public void onActivityStop() {
        stopSpeaking();
    }

    /** Shuts the voice screen's engine down and starts a fresh one for the app's own cues. */
    public static void releaseTts() {
        // Passes a null callback, so the new engine starts with no listener.
        instance.initTts(null);
    }

    /** True while any activity of the app is started. */
    public static boolean isAppForeground() {
        return !inBackground;
    }

    public static boolean isAppInBackground() {
        return inBackground;
    }

    /**
     * Overrides the flag; the next activity start or stop recomputes it from the counter.
     */
    public static void setInBackground(boolean background) {
        inBackground = background;
    }

    public static void onReturnToForeground() {
        inBackground = false;
    }

    public static void setWorkoutRunning(boolean running) {
        workoutRunning = running;
    }

    public static boolean isWorkoutRunning() {
        return workoutRunning;
    }

    public static void setExitFlag(boolean flag) {
        exitFlag = flag;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Example: with two activities started, one stops and the count is 1, so the app is still
        // in the foreground; when the other stops the count is 0 and the app is in the background.
        inBackground = startedActivities <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
