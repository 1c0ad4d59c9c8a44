/*
 * Success handler for the ads-config request made by LocalService. A response with code 200 has
 * its config saved as JSON in preferences and handed to the application. Responses with any other
 * code reach only the base consumer.
 */
package booty.butt.workout.female.fitness.service;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.base.EmptyConsumer;
import booty.butt.workout.female.fitness.data.network.response.AdsConfigResponse;
import booty.butt.workout.female.fitness.data.network.util.AdsConfig;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.PrefsHelper;

import com.google.gson.Gson;

final class AdsConfigObserver extends EmptyConsumer {

    final LocalService service;

    AdsConfigObserver(LocalService service) {
        this.service = service;
    }

    @Override
    public final void accept(Object o) throws Exception {
        AdsConfigResponse adsResponse = (AdsConfigResponse) o;
        super.accept(adsResponse);
        // Only code 200 counts; for example, a 404 leaves both the stored ADS_CONFIG string and
        // the in-memory config unchanged.
        if (adsResponse.code == 200) {
            AdsConfig adsConfig = adsResponse.data;
            Logger.logInfo("LocalService", "onNext:" + adsConfig);
            PrefsHelper.getInstance().putString("ADS_CONFIG", new Gson().toJson(adsConfig));
            FitnessApplication.setAdsConfig(adsConfig);
        }
    }
}
