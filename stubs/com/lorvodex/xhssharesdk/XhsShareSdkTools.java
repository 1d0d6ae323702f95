// Stand-in for the Xiaohongshu share SDK helper com.lorvodex.xhssharesdk.XhsShareSdkTools (not served
// by any registry). The Xiaohongshu app is never installed here.
package com.lorvodex.xhssharesdk;

import android.content.Context;

import com.lorvodex.xhssharesdk.model.other.VersionCheckResult;

public final class XhsShareSdkTools {
    private XhsShareSdkTools() {
    }

    public static VersionCheckResult isSupportShareNote(Context context) {
        return new VersionCheckResult(VersionCheckResult.NOT_INSTALLED);
    }

    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
