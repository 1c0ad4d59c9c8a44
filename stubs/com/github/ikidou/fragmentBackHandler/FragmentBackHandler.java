// Stand-in for the obfuscated back-press helper's fragment interface (named com.a.a.a.ActionListener / b_2 and
// com.fragment.action.listener.ActionListener in the decompiled callers): a fragment that may consume a back press.
package com.ads.core.backpress;

public interface ActionListener {
    /** True when the fragment has consumed the back press. */
    boolean onBackPressed();
}
