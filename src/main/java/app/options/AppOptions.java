package app.options;

import android.content.Context;

/**
 * Options of an app instance.
 */
public interface AppOptions {
    /**
     * This method is used to get APP_ID information.
     *
     * @return APP_ID information
     */
    String getAppId();

    /**
     * This method is used to get region information.
     *
     * @return Region information
     */
    Region getRegion();

    /**
     * This method is used to get Context information.
     *
     * @return Context information
     */
    Context getContext();

    /**
     * This method is used to get string information.
     *
     * @param key Key of the string that you want to get
     * @return The corresponding string.
     */
    String getString(String key);
}
