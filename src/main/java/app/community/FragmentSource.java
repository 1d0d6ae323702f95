/*
 * Supplies a Fragment to callers through its single getFragment method.
 */
package app.community;

import androidx.fragment.app.Fragment;

public interface FragmentSource {
    Fragment getFragment();
}
