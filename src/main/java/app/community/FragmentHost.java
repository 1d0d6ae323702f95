/*
 * Lets callers hand over a Fragment and read a Fragment back.
 */
package app.community;

import androidx.fragment.app.Fragment;

public interface FragmentHost {
    void setFragment(Fragment fragment);

    Fragment getFragment();
}
