// Stand-in for MoPub com.mopub.nativeads.NativeErrorCode: not the real SDK.
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_REQUEST_URL
}
