/*
 * Loads a MoPub native ad and copies its static fields into a layout supplied by the caller. Each
 * load builds a new MoPubNative with its own network listener, registers a static renderer, makes
 * the request and clears loaded. onNativeLoad stores the ad, sets loaded and notifies the
 * listener, while onNativeFail only notifies. render inflates the layout and fills the title,
 * text, call to action, icon and cover, hides both MediaView slots, and lets the ad prepare the
 * container for tracking. Only a StaticNativeAd is drawn, and destroy releases the MoPubNative and
 * the ad.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import booty.butt.workout.female.fitness.R;

import com.google.android.gms.ads.formats.MediaView;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.NativeImageHelper;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;

final class MoPubNativeAdController implements AdController {
    private Context context;
    private MoPubNative moPubNative;
    private String placementId;
    FitnessAdListener listener;

    NativeAd nativeAd;

    private String adSource;
    private Button actionButton;
    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;
    private ImageView coverView;
    boolean loaded;

    public MoPubNativeAdController(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public final void load() {
        // The listener reads and writes the outer fields, so a result updates loaded and nativeAd
        // even though load has already returned.
        moPubNative = new MoPubNative(context, placementId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public final void onNativeLoad(NativeAd nativeAd) {
                AdLog.logInfo("onNativeLoad");
                loaded = true;
                MoPubNativeAdController.this.nativeAd = nativeAd;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public final void onNativeFail(NativeErrorCode errorCode) {
                new StringBuilder("message:").append(errorCode.toString());
                AdLog.logInfo("onNativeFail");
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

        });
        // render fills the views itself, so this renderer's binder is not used for the fields set
        // below.
        ViewBinder viewBinder = new ViewBinder.Builder(0).build();
        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(adRenderer);
        moPubNative.makeRequest();
        // Cleared right after the request, so isLoaded reports false until onNativeLoad runs for
        // it.
        loaded = false;
    }

    @Override
    public final void render(int layoutRes, ViewGroup adContainer) {
        if (!loaded) {
            return;
        }
        if (moPubNative != null && loaded) {
            adSource = "mopub";
            // The container is made visible before the ad type is checked, so it stays visible
            // even when the ad is not a StaticNativeAd and nothing is drawn.
            adContainer.setVisibility(View.VISIBLE);
            BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
            // Inflated without attaching so the fields can be filled first; the layout is added to
            // the container near the end of this block.
            ViewGroup adLayout = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, adContainer, false);
            if (baseNativeAd instanceof StaticNativeAd) {
                StaticNativeAd staticNativeAd = (StaticNativeAd) baseNativeAd;
                ImageView privacyIcon = adLayout.findViewById(R.id.fitness_lib_ads_flag_img);
                if (privacyIcon != null) {
                    privacyIcon.setImageResource(R.mipmap.fitness_lib_ads_pingstart_icon);
                }
                titleView = adLayout.findViewById(R.id.fitness_lib_ads_title_text);
                // Each text field is set only when both the view and the value exist; otherwise
                // the layout's own text stays.
                if (titleView != null && staticNativeAd.getTitle() != null) {
                    titleView.setText(staticNativeAd.getTitle());
                }
                contentView = adLayout.findViewById(R.id.fitness_lib_ads_content_text);
                if (contentView != null && staticNativeAd.getText() != null) {
                    contentView.setText(staticNativeAd.getText());
                }
                actionButton = adLayout.findViewById(R.id.fitness_lib_ads_action_text);
                if (actionButton != null && staticNativeAd.getCallToAction() != null) {
                    actionButton.setText(staticNativeAd.getCallToAction());
                }
                iconView = adLayout.findViewById(R.id.fitness_lib_ads_icon);
                if (iconView != null) {
                    // An empty icon URL falls back to MoPub's privacy-information drawable.
                    // Otherwise the image is loaded from the URL into the view.
                    if (TextUtils.isEmpty(staticNativeAd.getIconImageUrl())) {
                        iconView.setImageDrawable(Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(context));
                    } else {
                        NativeImageHelper.loadImageView(staticNativeAd.getIconImageUrl(), iconView);
                    }
                }
                coverView = adLayout.findViewById(R.id.fitness_lib_ads_cover_img);
                if (coverView != null) {
                    // The cover follows the same rule as the icon: an empty main image URL shows
                    // the privacy-information drawable.
                    if (TextUtils.isEmpty(staticNativeAd.getMainImageUrl())) {
                        coverView.setImageDrawable(Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(context));
                    } else {
                        NativeImageHelper.loadImageView(staticNativeAd.getMainImageUrl(), coverView);
                    }
                }
                // Neither MediaView slot is used for MoPub, so both are hidden when the layout has
                // them.
                MediaView gMediaView = adLayout.findViewById(R.id.fitness_lib_ads_gmediaview);
                if (gMediaView != null) {
                    gMediaView.setVisibility(View.GONE);
                }
                com.facebook.ads.MediaView fbMediaView = adLayout.findViewById(R.id.fitness_lib_ads_mediaview);
                if (fbMediaView != null) {
                    fbMediaView.setVisibility(View.GONE);
                }
                // The container is not cleared first, so each render adds one more layout to
                // whatever it already holds.
                adContainer.addView(adLayout);
                // prepare runs after the layout is in the container, so MoPub tracks the container
                // that now shows the ad.
                staticNativeAd.prepare(adContainer);
            }
        }
    }

    @Override
    public final void setListener(FitnessAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void destroy() {
        if (moPubNative != null) {
            // The request object is destroyed before the ad, and every reference is dropped. The
            // loaded flag keeps its last value.
            moPubNative.destroy();
            moPubNative = null;
        }
        context = null;
        placementId = null;
        listener = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        actionButton = null;
        titleView = null;
        contentView = null;
        iconView = null;
        coverView = null;
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }
}
