/*
 * Reads and writes the update configuration, kept as a single JSON string in preferences under
 * UPDATE_CONFIG. When nothing is stored, getUpdateConfig builds a default with the bundled dialog
 * text, both versions set to "5" and an empty path. Otherwise it parses the stored JSON with Gson.
 */
package booty.butt.workout.female.fitness.data.update;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import com.google.gson.Gson;

public final class UpdateConfigs {
    public static UpdateConfig getUpdateConfig() {
        UpdateConfig config;
        String json = PrefsHelper.getInstance().getString("UPDATE_CONFIG", "");
        // A null or empty preference value takes the default branch, so the defaults are rebuilt
        // on every read until saveUpdateConfig runs.
        if (TextUtils.isEmpty(json)) {
            config = new UpdateConfig();
            config.content = FitnessApplication.getInstance().getString(R.string.update_dialog_content);
            config.forceVersion = "5";
            config.latestVersion = "5";
            config.path = "";
        } else {
            config = new Gson().fromJson(json, UpdateConfig.class);
        }
        return config;
    }

    /**
     * Stored as Gson JSON, so renaming UpdateConfig fields makes previously saved configs stop
     * reading back into them.
     */
    public static void saveUpdateConfig(UpdateConfig config) {
        // Overwrites any earlier config under the same key.
        PrefsHelper.getInstance().putString("UPDATE_CONFIG", new Gson().toJson(config));
    }
}
