// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.MediaView: not the real SDK; a plain
// container.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
