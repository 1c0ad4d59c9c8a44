/*
 * Loads one native AdMob ad through an AdLoader that accepts either an app-install or a content
 * ad, then renders whichever arrived into a caller's container. The ad is drawn inside a wrapper
 * layout with the caller's own layout inflated into it. load destroys any ad held, starts a
 * request and clears loaded. A format callback then stores the new ad, sets loaded and notifies
 * the listener, and render does nothing until that has happened. Failure, click and impression
 * events come through the AdListener. destroy releases both ads and nulls the loader and context,
 * so load and render are only for use before destroy.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

final class AdMobNativeController implements AdController {

    FitnessAdListener listener;
    /**
     * load clears both ad fields; the format callback for a request then fills the matching one,
     * and render draws every field that is non-null.
     */
    com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd;
    com.google.android.gms.ads.formats.NativeContentAd nativeContentAd;

    private String adSource;
    private TextView contentHeadline;
    private TextView contentBody;
    private Button contentCallToAction;
    private ImageView contentImage;
    private ImageView coverImage;
    private ImageView iconImage;
    private TextView installHeadline;
    private TextView installBody;
    private Button installCallToAction;
    private View logoView;
    /**
     * Set by either format callback and cleared on each load; render and isLoaded both read it.
     */
    boolean loaded;

    private Context context;
    private com.google.android.gms.ads.AdLoader adLoader;

    /**
     * Handles the events that are not tied to a format; each one is forwarded only when a listener
     * is set.
     */
    private com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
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

        // Opening is not forwarded, unlike in the interstitial controller where it counts as an
        // impression.
        @Override
        public final void onAdOpened() {
            super.onAdOpened();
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

        // Not forwarded: loading is reported by the two format callbacks registered in the
        // constructor, which also store the ad that render needs.
        @Override
        public final void onAdLoaded() {
            super.onAdLoaded();
        }
    };

    public AdMobNativeController(Context context, String adId) {
        this.context = context;
        // Registers both native formats and the shared AdListener once; every later load reuses
        // this loader with a fresh request.
        adLoader = new com.google.android.gms.ads.AdLoader.Builder(context, adId).forAppInstallAd(new com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public final void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
                AdLog.logInfo("onAppInstallAdLoaded");
                nativeAppInstallAd = appInstallAd;
                loaded = true;
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }
        }).forContentAd(new com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public final void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
                AdLog.logInfo("onContentAdLoaded");
                nativeContentAd = contentAd;
                loaded = true;
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }
        }).withAdListener(adListener).build();
    }

    @Override
    public final void load() {
        FacebookAdapter.FacebookExtrasBundleBuilder extras = new FacebookAdapter.FacebookExtrasBundleBuilder();
        // Native requests let the Facebook AdChoices icon expand, while the interstitial
        // controller sets this to false.
        extras.setNativeAdChoicesIconExpandable(true);
        Bundle bundle = extras.build();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, bundle).build();
        // The previous request's ad is released, so render draws only the ad this request returns.
        if (nativeAppInstallAd != null) {
            nativeAppInstallAd.destroy();
            nativeAppInstallAd = null;
        }
        if (nativeContentAd != null) {
            nativeContentAd.destroy();
            nativeContentAd = null;
        }
        // loaded is cleared for the new request, so isLoaded stays false until one of the format
        // callbacks runs for it.
        adLoader.loadAd(request);
        loaded = false;
    }

    @Override
    public final void render(int layoutRes, ViewGroup adContainer) {
        // Without a loaded ad the container is left as it is, including any ad drawn earlier.
        if (!loaded) {
            return;
        }

        adSource = "admob";
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (nativeAppInstallAd != null) {
            // The wrapper ad view is inflated without attaching, and the caller's layout is then
            // inflated into it so it gets the wrapper's layout params. Each asset is found by id
            // across the whole wrapper, so the caller's layout supplies these ids.
            NativeAppInstallAdView adAppInstallView = (NativeAppInstallAdView) inflater.inflate(R.layout.fitness_ads_admob_ad_app_install, adContainer, false);
            View customView = inflater.inflate(layoutRes, adAppInstallView, false);
            adAppInstallView.addView(customView);
            VideoController videoController = nativeAppInstallAd.getVideoController();
            // A missing id registers null, and every use below checks for that. A present id must
            // match the cast that follows: the title and body must be a TextView, the action a
            // Button and the icon an ImageView.
            adAppInstallView.setHeadlineView(adAppInstallView.findViewById(R.id.fitness_lib_ads_title_text));
            adAppInstallView.setBodyView(adAppInstallView.findViewById(R.id.fitness_lib_ads_content_text));
            adAppInstallView.setCallToActionView(adAppInstallView.findViewById(R.id.fitness_lib_ads_action_text));
            adAppInstallView.setIconView(adAppInstallView.findViewById(R.id.fitness_lib_ads_icon));

            installHeadline = (TextView) adAppInstallView.getHeadlineView();
            if (installHeadline != null) {
                installHeadline.setText(nativeAppInstallAd.getHeadline());
            }
            installBody = (TextView) adAppInstallView.getBodyView();
            if (installBody != null) {
                installBody.setText(nativeAppInstallAd.getBody());
            }
            installCallToAction = (Button) adAppInstallView.getCallToActionView();
            if (installCallToAction != null) {
                installCallToAction.setText(nativeAppInstallAd.getCallToAction());
            }
            iconImage = (ImageView) adAppInstallView.getIconView();
            if (iconImage != null) {
                iconImage.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
            }

            MediaView gMediaView = adAppInstallView.findViewById(R.id.fitness_lib_ads_gmediaview);
            coverImage = adAppInstallView.findViewById(R.id.fitness_lib_ads_cover_img);
            // With both slots in the layout, video content picks the MediaView and hides the
            // cover; otherwise the cover becomes the image view and the MediaView is hidden.
            if (gMediaView != null && coverImage != null) {
                //视频广告
                if (videoController.hasVideoContent()) {
                    adAppInstallView.setMediaView(gMediaView);
                    gMediaView.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                } else {
                    //图片广告
                    adAppInstallView.setImageView(coverImage);
                    gMediaView.setVisibility(View.GONE);
                    List<com.google.android.gms.ads.formats.NativeAd.Image> imagesList = nativeAppInstallAd.getImages();
                    // Only the first image is shown; an empty list leaves the cover with whatever
                    // drawable the layout gave it.
                    if (imagesList.size() > 0) {
                        coverImage.setImageDrawable(imagesList.get(0).getDrawable());
                    }
                }
            }
            //布局里没有MediaView时只显示图片
            if (gMediaView == null && coverImage != null) {
                adAppInstallView.setImageView(coverImage);
                List<com.google.android.gms.ads.formats.NativeAd.Image> imagesList = nativeAppInstallAd.getImages();
                if (imagesList.size() > 0) {
                    coverImage.setImageDrawable(imagesList.get(0).getDrawable());
                }
            }

            // The Facebook MediaView slot is hidden because this path never fills it.
            com.facebook.ads.MediaView fbMediaView = adAppInstallView.findViewById(R.id.fitness_lib_ads_mediaview);
            if (fbMediaView != null) {
                fbMediaView.setVisibility(View.GONE);
            }
            // The ad is bound only after its asset views are registered and filled, so the SDK
            // tracks the registered views.
            adAppInstallView.setNativeAd(nativeAppInstallAd);
            // Clearing first makes render replace the previous ad rather than stack on it.
            adContainer.removeAllViews();
            adContainer.addView(adAppInstallView);
        }

        // This block also runs when an app-install ad was just drawn. Its removeAllViews then
        // leaves only the content ad in the container.
        if (nativeContentAd != null) {
            NativeContentAdView adContentView = (NativeContentAdView) inflater.inflate(R.layout.fitness_ads_admob_ad_content, adContainer, false);
            View customView = inflater.inflate(layoutRes, adContentView, false);
            adContentView.addView(customView);
            adContentView.setHeadlineView(adContentView.findViewById(R.id.fitness_lib_ads_title_text));
            // Content ads have no video path here: the cover is registered as the image view, and
            // both MediaViews are hidden below.
            adContentView.setImageView(adContentView.findViewById(R.id.fitness_lib_ads_cover_img));
            adContentView.setBodyView(adContentView.findViewById(R.id.fitness_lib_ads_content_text));
            adContentView.setCallToActionView(adContentView.findViewById(R.id.fitness_lib_ads_action_text));
            adContentView.setLogoView(adContentView.findViewById(R.id.fitness_lib_ads_icon));

            MediaView gMediaView = adContentView.findViewById(R.id.fitness_lib_ads_gmediaview);
            if (gMediaView != null) {
                gMediaView.setVisibility(View.GONE);
            }
            com.facebook.ads.MediaView fbMediaView = adContentView.findViewById(R.id.fitness_lib_ads_mediaview);
            if (fbMediaView != null) {
                fbMediaView.setVisibility(View.GONE);
            }

            contentHeadline = (TextView) adContentView.getHeadlineView();
            if (contentHeadline != null) {
                contentHeadline.setText(nativeContentAd.getHeadline());
            }
            contentBody = (TextView) adContentView.getBodyView();
            if (contentBody != null) {
                contentBody.setText(nativeContentAd.getBody());
            }
            contentCallToAction = (Button) adContentView.getCallToActionView();
            if (contentCallToAction != null) {
                contentCallToAction.setText(nativeContentAd.getCallToAction());
            }

            // As with app-install ads, only the first image is used, and it is set only when the
            // layout has an image view.
            List<com.google.android.gms.ads.formats.NativeAd.Image> imagesList = nativeContentAd.getImages();
            if (imagesList.size() > 0) {
                contentImage = (ImageView) adContentView.getImageView();
                if (contentImage != null) {
                    contentImage.setImageDrawable(imagesList.get(0).getDrawable());
                }
            }

            com.google.android.gms.ads.formats.NativeAd.Image logoIcon = nativeContentAd.getLogo();
            logoView = adContentView.getLogoView();
            if (logoView != null) {
                // A missing logo uses INVISIBLE rather than GONE, so the slot keeps its space and
                // the layout does not shift. A present logo view must be an ImageView for the
                // cast.
                if (logoIcon == null) {
                    logoView.setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) logoView).setImageDrawable(logoIcon.getDrawable());
                    logoView.setVisibility(View.VISIBLE);
                }
            }
            adContentView.setNativeAd(nativeContentAd);
            adContainer.removeAllViews();
            adContainer.addView(adContentView);
        }
    }

    @Override
    public final void setListener(FitnessAdListener listener) {
        // Only stores the listener; the AdListener was attached when the loader was built, so this
        // can be called before or after load.
        this.listener = listener;
    }

    @Override
    public final void destroy() {
        // The ads are destroyed and every view reference is dropped, so the controller no longer
        // holds the context, views or ads.
        adLoader = null;
        context = null;
        if (nativeAppInstallAd != null) {
            nativeAppInstallAd.destroy();
            nativeAppInstallAd = null;
        }
        if (nativeContentAd != null) {
            nativeContentAd.destroy();
            nativeContentAd = null;
        }
        coverImage = null;
        iconImage = null;
        installHeadline = null;
        installBody = null;
        installCallToAction = null;
        contentHeadline = null;
        logoView = null;
        contentBody = null;
        contentCallToAction = null;
        contentImage = null;
        adListener = null;
    }

    @Override
    public final boolean isLoaded() {
        // True from a format callback until the next load starts.
        return loaded;
    }
}
