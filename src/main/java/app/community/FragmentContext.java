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

    // The forms the H5 pages call.
    default void openProtocol(android.app.Activity activity, String url) { openPage(activity, url); }
    default void openRouter(android.app.Activity activity, String url) { openPage(activity, url); }
    default void setOpSkinView(android.app.Activity activity, android.view.View skinView) { }
    default void showCouponDialog(android.app.Activity activity, String voucherKey) { }
    default void showCircleCouponDialog(android.app.Activity activity, String voucherKey) { showCouponDialog(activity, voucherKey); }
}
