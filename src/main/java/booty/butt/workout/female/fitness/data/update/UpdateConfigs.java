package booty.butt.workout.female.fitness.data.update;

import android.text.TextUtils;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.data.network.util.NetworkRecord;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import com.google.gson.Gson;

public final class UpdateConfigs {
    /**
     * Reads the config saved by saveUpdateConfig under the same "UPDATE_CONFIG" key. Renaming the
     * key on one side only loses the stored config.
     */
    public static NetworkRecord getUpdateConfig() {
        NetworkRecord networkRecord;
        String string = PrefsHelper.getInstance().getString("UPDATE_CONFIG", "");
        // Nothing stored yet, so build defaults in memory without saving them. Both versions are
        // "5" and the url is empty.
        if (TextUtils.isEmpty(string)) {
            NetworkRecord networkRecord2 = new NetworkRecord();
            networkRecord2.content = FitnessApplication.getInstance().getString(R.string.update_dialog_content);
            networkRecord2.forceVersion = "5";
            networkRecord2.latestVersion = "5";
            networkRecord2.path = "";
            networkRecord = networkRecord2;
        } else {
            networkRecord = new Gson().fromJson(string, NetworkRecord.class);
        }
        return networkRecord;
    }

    /**
     * Stored as Gson JSON, so renaming NetworkRecord fields makes previously saved configs stop
     * reading back into them.
     */
    public static void saveUpdateConfig(NetworkRecord networkRecord) {
        PrefsHelper.getInstance().putString("UPDATE_CONFIG", new Gson().toJson(networkRecord));
    }
}
