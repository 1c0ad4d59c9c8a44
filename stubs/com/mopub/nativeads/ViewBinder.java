// Stand-in for MoPub com.mopub.nativeads.ViewBinder: not the real SDK.
package com.mopub.nativeads;

public final class ViewBinder {
    final int layoutId;

    private ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Keeps only the layout id, unlike MoPub's.
     */
    public static final class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
