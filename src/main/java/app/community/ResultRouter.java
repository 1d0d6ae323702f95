package app.community;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import stats2.ResultCallback;

/**
 * Routes a ResultCallback by type string, or acts on a parameter map.
 */
public interface ResultRouter {
    void routeToHandler(String type, ResultCallback handler);

    void routeWithParams(Activity context, HashMap<String, String> params);

    Fragment getFragment();

    /** Uploads the image at imagePath; routeToHandler does the upload and reports to callback. */
    default void uploadImage(String imagePath, ResultCallback callback) { routeToHandler(imagePath, callback); }
}
