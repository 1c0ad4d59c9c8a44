// Stand-in for MoPub com.mopub.nativeads.NativeImageHelper: not the real SDK. It downloads nothing, so the view
// keeps the image it has.
package com.mopub.nativeads;

import android.widget.ImageView;

public final class NativeImageHelper {
    public static void loadImageView(String url, ImageView imageView) {
    }
}
