// Stand-in for the AdMob Facebook mediation adapter com.google.ads.mediation.facebook.FacebookAdapter: not the real
// adapter; it only builds the extras bundle this app adds to its ad requests.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public final class FacebookAdapter {

    public static final class FacebookExtrasBundleBuilder {
        private boolean expandableIcon;

        public FacebookExtrasBundleBuilder setNativeAdChoicesIconExpandable(boolean expandable) {
            expandableIcon = expandable;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("expandable_icon", expandableIcon);
            return bundle;
        }
    }
}
