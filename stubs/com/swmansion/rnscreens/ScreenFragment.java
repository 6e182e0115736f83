// Stand-in for react-native-screens' ScreenFragment, which can't be had here: it holds only the
// field e0, the screen hosts nested in its screen, which the library reads.
package com.swmansion.rnscreens;

import java.util.ArrayList;

import unnamed.FragmentWrapper;
import unnamed.ScreenHost;

/**
 * Unlike the library's ScreenFragment, which is an AndroidX Fragment, this stub extends nothing
 * and has no lifecycle.
 */
public class ScreenFragment implements FragmentWrapper {
    public final ArrayList<ScreenHost> e0 = new ArrayList<>();
}
