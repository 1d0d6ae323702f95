// Stand-in for the maker's security SDK entry (com.baidu.xenv.ac.XEH): no device token is made.
package com.baidu.xenv.ac;

import android.content.Context;

public final class XEH {
    private XEH() {
    }

    public static String gzfi(Context context, String key, int flags, String extra) {
        return "";
    }
}
