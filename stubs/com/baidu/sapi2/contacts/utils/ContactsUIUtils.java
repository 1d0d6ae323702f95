// Stands in for the contacts screen helpers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.utils;

import android.content.Context;

import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.DarkModeUtil;

public class ContactsUIUtils {
    public static boolean isDarkMode(Context context, SapiConfiguration configuration) {
        return DarkModeUtil.isDarkMode(context) || (configuration != null && configuration.isNightMode);
    }
}
