// Stand-in for the obfuscated back-press helper com.ads.core.backpress.BackPressAdChecker (also named
// com.a.a.a.a_2 in the decompiled callers): offers a back press to the activity's visible fragments, newest first,
// then to the fragment back stack.
package com.ads.core.backpress;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public final class BackPressAdChecker {

    /** True when a fragment consumed the back press or a back stack entry was popped. */
    public static boolean handleBackPress(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment instanceof ActionListener && ((ActionListener) fragment).onBackPressed()) {
                return true;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }
}
