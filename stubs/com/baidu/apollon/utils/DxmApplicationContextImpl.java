// Stand-in for the maker's wallet SDK base library (apollon) class
// com.baidu.apollon.utils.DxmApplicationContextImpl (not served by any registry): the members the app's copy
// of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

import android.content.Context;

public class DxmApplicationContextImpl {
    public static Context getApplicationContext(Context context0) {
        return null;
    }
}
