// Stand-in for ikidou's FragmentBackHandler library (com.github.ikidou:FragmentBackHandler), which no registry here
// serves: its helper com.github.ikidou.fragmentBackHandler.BackHandlerHelper offers a back press to the activity's
// visible fragments, newest first, then to the fragment back stack.
package com.github.ikidou.fragmentBackHandler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public final class BackHandlerHelper {

    /** True when a fragment consumed the back press or a back stack entry was popped. */
    public static boolean handleBackPress(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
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
