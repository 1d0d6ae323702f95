// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightappJsNativeClient (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

import android.content.Context;
import com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel;

public class LightappJsNativeClient {
    public static boolean getContactsKey(LightappJsNativeClient lightappJsNativeClient0) {
        return false;
    }

    public static boolean getContactsMode(LightappJsNativeClient lightappJsNativeClient0) {
        return false;
    }

    public static Object getBase64ContactsMode() {
        return null;
    }

    public static Object getActivityHolder(LightappJsNativeClient lightappJsNativeClient0) {
        return null;
    }

    public static void sendLocationResult(LightappJsNativeClient lightappJsNativeClient0, Context context1, String text2, LightAppNewLocationModel lightAppNewLocationModel3) {
    }

    public static Object getLocationProvider(LightappJsNativeClient lightappJsNativeClient0) {
        return null;
    }

    public static void saveLocationResult(String text0) {
    }

    public static String getImageCachePath(LightappJsNativeClient lightappJsNativeClient0) {
        return null;
    }

    public static void invokeJsCallback(LightappJsNativeClient lightappJsNativeClient0, String text1, int value2, String text3) {
    }
}
