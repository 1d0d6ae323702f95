// Stand-in for the maker's speech synthesis SDK, which no registry serves: the device id
// the SDK sends, taken from the install id kept by DeviceId.
package com.baidu.tts.tools;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public final class GetCUID {
    private GetCUID() {
    }

    public static String getCUID(Context context) {
        return context == null ? "" : DeviceId.getCUID(context);
    }
}
