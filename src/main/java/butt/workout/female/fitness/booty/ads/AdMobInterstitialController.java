/*
 * Wraps a Google Mobile Ads interstitial: the constructor creates it for one ad unit, load
 * requests an ad with Facebook mediation extras, and show displays it once isLoaded is true. SDK
 * callbacks reach the FitnessAdListener only after setFitnessAdListener, because that call is what
 * attaches the internal AdListener, so call it before load to hear the load result. destroy nulls
 * the interstitial, so no other method may run after it.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;

final class AdMobInterstitialController implements InterstitialAdapter {
    private com.google.android.gms.ads.InterstitialAd interstitial;

    FitnessAdListener listener;
    /**
     * Bridges each SDK event to the FitnessAdListener when one is set; leaving the application is
     * not forwarded.
     */
    private com.google.android.gms.ads.AdListener adMobListener = new com.google.android.gms.ads.AdListener() {
        @Override
        public final void onAdClosed() {
            super.onAdClosed();
            if (null != listener) {
                listener.onAdClosed();
            }
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            AdLog.logInfo("onAdFailedToLoad");
            if (null != listener) {
                listener.onAdFailed();
            }
        }

        @Override
        public final void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public final void onAdOpened() {
            super.onAdOpened();
            if (null != listener) {
                listener.onAdImpression();
            }
        }

        @Override
        public final void onAdLoaded() {
            super.onAdLoaded();
            AdLog.logInfo("onAdLoaded");
            if (null != listener) {
                listener.onAdLoaded();
            }
        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();
            if (null != listener) {
                listener.onAdClicked();
            }
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();
            if (null != listener) {
                listener.onAdImpression();
            }
        }
    };

    public AdMobInterstitialController(Context context, String adId) {
        interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(adId);
    }

    @Override
    public final void load() {
        FacebookAdapter.FacebookExtrasBundleBuilder extras = new FacebookAdapter.FacebookExtrasBundleBuilder();
        // The AdChoices icon is set not to expand; this bundle only affects ads served through the
        // Facebook adapter.
        extras.setNativeAdChoicesIconExpandable(false);
        Bundle bundle = extras.build();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, bundle).build();
        interstitial.loadAd(request);
    }

    @Override
    public final void setFitnessAdListener(FitnessAdListener listener) {
        this.listener = listener;
        interstitial.setAdListener(adMobListener);
    }

    @Override
    public final void show() {
        interstitial.show();
    }

    @Override
    public final void destroy() {
        interstitial = null;
        listener = null;
        adMobListener = null;
    }

    @Override
    public final boolean isLoaded() {
        return interstitial.isLoaded();
    }
}
