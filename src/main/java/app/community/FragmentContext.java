package app.community;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Opens a url from any Context, not only an Activity, and holds a Fragment.
 */
public interface FragmentContext {
    void openPage(Context context, String url);

    void setFragment(Fragment fragment);

    Fragment getFragment();
}
