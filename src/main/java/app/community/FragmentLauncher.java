/*
 * Opens a url from an Activity and supplies a Fragment; createFragment simply returns
 * getFragment's result.
 */
package app.community;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface FragmentLauncher {
    void launch(Activity context, String url);

    Fragment getFragment();

    default Fragment createFragment() { return getFragment(); }
}
