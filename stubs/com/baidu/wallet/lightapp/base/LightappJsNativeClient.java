// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightappJsNativeClient (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

import android.app.Activity;

import android.content.Context;
import com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel;

public class LightappJsNativeClient {
    public static byte[] getContactsKey(LightappJsNativeClient lightappJsNativeClient0) {
        return null;
    }

    public static int getContactsMode(LightappJsNativeClient lightappJsNativeClient0) {
        return 0;
    }

    public static int getBase64ContactsMode() {
        return 1;
    }

    public static ActivityHolder getActivityHolder(LightappJsNativeClient lightappJsNativeClient0) {
        return new ActivityHolder();
    }

    public static void sendLocationResult(LightappJsNativeClient lightappJsNativeClient0, Context context1, String text2, LightAppNewLocationModel lightAppNewLocationModel3) {
    }

    public static LocationCache.Provider getLocationProvider(LightappJsNativeClient lightappJsNativeClient0) {
        return LocationCache.Provider.NONE;
    }

    public static void saveLocationResult(String text0) {
    }

    public static String getImageCachePath(LightappJsNativeClient lightappJsNativeClient0) {
        return null;
    }

    public static void invokeJsCallback(LightappJsNativeClient lightappJsNativeClient0, String text1, int value2, String text3) {
    }

    /** Holds the page's activity; none is open here. */
    public static class ActivityHolder {
        public Activity getActivity() {
            return null;
        }
    }
}
