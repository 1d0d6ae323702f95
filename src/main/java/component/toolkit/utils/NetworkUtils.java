package component.toolkit.utils;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

/**
 * Network state of the app's own context (App.getInstance().app); see NetworkUtils2.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        App app = App.getInstance();
        return app != null && NetworkUtils2.isNetworkAvailable(app.app);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }
}
