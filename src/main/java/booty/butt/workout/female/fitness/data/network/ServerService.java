package booty.butt.workout.female.fitness.data.network;

import a.a.i;

import booty.butt.workout.female.fitness.data.network.response.AdsConfigResponse;
import booty.butt.workout.female.fitness.data.network.response.UpdateConfigResponse;

import d.c.f;

public interface ServerService {
  @f(a = "buttpublisher/ads") i<AdsConfigResponse> getAdsConfig();

  @f(a = "buttpublisher/upgrade") i<UpdateConfigResponse> getUpdateConfig();
}
