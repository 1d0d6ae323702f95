// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: fetches tracking
// settings from the server. Statistics are not sent: no request is made and the answer is false.
package com.baidu.mobstat;

import android.content.Context;

public final class HttpRequester {
    private HttpRequester() {
    }

    public static boolean request(Context context, String pageName, int type, boolean force) {
        return false;
    }
}
