/*
 * Declares two GET endpoints, each resolved relative to ApiClient's base URL and emitting one
 * Gson-parsed response through an RxJava 2 Observable.
 */
package booty.butt.workout.female.fitness.data.network;

import io.reactivex.Observable;

import booty.butt.workout.female.fitness.data.network.response.AdsConfigResponse;
import booty.butt.workout.female.fitness.data.network.response.UpdateConfigResponse;

import retrofit2.http.GET;

public interface ServerService {
  @GET("buttpublisher/ads") Observable<AdsConfigResponse> getAdsConfig();

  @GET("buttpublisher/upgrade") Observable<UpdateConfigResponse> getUpdateConfig();
}
