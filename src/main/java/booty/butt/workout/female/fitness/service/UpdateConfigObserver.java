package booty.butt.workout.female.fitness.service;

import booty.butt.workout.female.fitness.base.EmptyConsumer;
import booty.butt.workout.female.fitness.data.bus.EventBus;
import booty.butt.workout.female.fitness.data.network.response.UpdateConfigResponse;
import booty.butt.workout.female.fitness.data.network.util.UpdateConfig;
import booty.butt.workout.female.fitness.data.update.UpdateConfigs;
import booty.butt.workout.female.fitness.util.Logger;

/**
 * Handles the update-config response. Anything other than code 200 is ignored.
 */
final class UpdateConfigObserver extends EmptyConsumer {

    final LocalService service;

    UpdateConfigObserver(LocalService service) {
        this.service = service;
    }

    @Override
    public final void accept(Object o) throws Exception {
        UpdateConfigResponse updateConfigResponse = (UpdateConfigResponse) o;
        super.accept(updateConfigResponse);
        if (updateConfigResponse.code == 200) {
            UpdateConfig networkRecord = updateConfigResponse.data;
            Logger.logInfo("LocalService", "onNext:" + networkRecord);
            UpdateConfig updateConfig = UpdateConfigs.getUpdateConfig();
            // The server latestVersion string is parsed as an int. Any version above 5 posts
            // UPDATE_SHOW. For example, stored 4 with new 6 resets countDialog to 0 and shows the
            // prompt.
            int newVersionCode = Integer.valueOf(networkRecord.latestVersion);
            boolean showUpdate = 5 < newVersionCode;
            boolean isNewer = Integer.valueOf(updateConfig.latestVersion) < newVersionCode;
            // a newer version resets the counter, otherwise the stored one is kept
            networkRecord.countDialog = isNewer ? 0 : updateConfig.countDialog;
            UpdateConfigs.saveUpdateConfig(networkRecord);
            if (showUpdate) {
                EventBus.post("UPDATE_SHOW");
            }
        }
    }
}
