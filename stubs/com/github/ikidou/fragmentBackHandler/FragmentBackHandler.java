// Stand-in for ikidou's FragmentBackHandler library (com.github.ikidou:FragmentBackHandler), which no registry here
// serves: its fragment interface com.github.ikidou.fragmentBackHandler.FragmentBackHandler, a fragment that may
// consume a back press.
package com.github.ikidou.fragmentBackHandler;

public interface FragmentBackHandler {
    /** True when the fragment has consumed the back press. */
    boolean onBackPressed();
}
