// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightappJsNativeClient (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

import android.app.Activity;

import android.content.Context;
import com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel;

public class LightappJsNativeClient {
    public static byte[] getContactsKey(LightappJsNativeClient lightappJsNativeClient) {
        return null;
    }

    public static int getContactsMode(LightappJsNativeClient lightappJsNativeClient) {
        return 0;
    }

    public static int getBase64ContactsMode() {
        return 1;
    }

    public static ActivityHolder getActivityHolder(LightappJsNativeClient lightappJsNativeClient) {
        return new ActivityHolder();
    }

    public static void sendLocationResult(LightappJsNativeClient lightappJsNativeClient, Context context, String text2, LightAppNewLocationModel lightAppNewLocationModel) {
    }

    public static LocationCache.Provider getLocationProvider(LightappJsNativeClient lightappJsNativeClient) {
        return LocationCache.Provider.NONE;
    }

    public static void saveLocationResult(String locationResult) {
    }

    public static String getImageCachePath(LightappJsNativeClient lightappJsNativeClient) {
        return null;
    }

    public static void invokeJsCallback(LightappJsNativeClient lightappJsNativeClient, String text1, int value2, String text3) {
    }

    /** Holds the page's activity; none is open here. */
    public static class ActivityHolder {
        public Activity getActivity() {
            return null;
        }
    }
}
