package app.community;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.commondialog.UrlRouter;

/**
 * Opens a url from any Context, not only an Activity, and holds a Fragment.
 */
public interface FragmentContext {
    void openPage(Context context, String url);

    void setFragment(Fragment fragment);

    Fragment getFragment();

    // The forms the H5 pages call. A route string goes to the app's router; openPage asks for the
    // coupon pop-up of a scene.
    default void openProtocol(android.app.Activity activity, String url) { UrlRouter.getInstance().routeUrlIfReady(activity, url); }
    default void openRouter(android.app.Activity activity, String url) { UrlRouter.getInstance().routeUrlIfReady(activity, url); }
    /** Nothing in the app reads a registered op-skin view back, so nothing is kept. */
    default void setOpSkinView(android.app.Activity activity, android.view.View skinView) { }
    default void showCouponDialog(android.app.Activity activity, String voucherKey) { openPage(activity, voucherKey); }
    default void showCircleCouponDialog(android.app.Activity activity, String voucherKey) { showCouponDialog(activity, voucherKey); }
}
