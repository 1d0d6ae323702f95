// Stand-in for the push SDK's float window position provider (com.baidu.android.pushservice.ach.provider).
package com.baidu.android.pushservice.ach.provider;

import android.content.Context;

public interface WindowProvider {
    int getWindowX(Context context);

    int getWindowY(Context context);

    int getWindowType(Context context);
}
