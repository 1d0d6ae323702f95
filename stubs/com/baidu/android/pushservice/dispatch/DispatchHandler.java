// Stand-in for the push SDK's dispatch handler type (com.baidu.android.pushservice.dispatch).
package com.baidu.android.pushservice.dispatch;

import android.content.Context;
import android.content.Intent;

public interface DispatchHandler {
    DispatchData parseIntent(Context context, Intent intent);

    boolean send(Context context, DispatchData data);
}
