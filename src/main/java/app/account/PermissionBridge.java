/*
 * Declares permission and file-request operations that an implementation supplies, and adds H5
 * entry points that forward to them. Most of these reduce to requestFile with the link or url
 * string, or to requestFragmentPermission with the request code.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.tab2.LinkImportCallback;

public interface PermissionBridge {
    void requestCamera(Activity activity, int requestId);

    void clearPermissions();

    void requestContact(Context context, String action);

    void requestFile(Activity activity, String requestUrl);

    void requestFragmentPermission(Fragment fragment, int page);

    void requestFragmentResult(@NonNull Fragment fragment, int resultCode);

    void requestLocation(Activity activity);

    void requestMicrophone(Activity activity, int requestId);

    void requestStorage(Context context);

    void requestWithCallback(LinkImportCallback callback, String requestBody);

    void setRequestCode(int requestId);

    void setResultCode(int resultCode);

    void openUriPicker(Activity activity, Uri uri);

    // The forms the H5 pages call.
    default void importLink(Activity activity, String link) { requestFile(activity, link); }
    /**
     * The fragment must not be null. When it is not attached to an activity, getActivity gives
     * null and nothing is requested.
     */
    default void linkImport(Fragment fragment, String link) { if (fragment.getActivity() != null) { requestFile(fragment.getActivity(), link); } }
    /**
     * pickLocalFile and pickMultipleFiles make the identical call, so the implementation sees no
     * difference between them.
     */
    default void pickLocalFile(Fragment fragment, int requestCode) { requestFragmentPermission(fragment, requestCode); }
    default void pickMultipleFiles(Fragment fragment, int requestCode) { requestFragmentPermission(fragment, requestCode); }
    default void openPage(Activity activity, String url) { requestFile(activity, url); }
    default void start(Activity activity, String url) { requestFile(activity, url); }
    /**
     * The from type is stored through the request-code setter, so it shares whatever slot
     * setRequestCode writes.
     */
    default void setFromType(int fromType) { setRequestCode(fromType); }
    /**
     * uri reaches openUriPicker unchanged.
     */
    default void handleFileResult(Activity activity, Uri uri) { openUriPicker(activity, uri); }
}
