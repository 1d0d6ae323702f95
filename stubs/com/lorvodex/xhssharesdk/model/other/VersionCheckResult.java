// Stand-in for the Xiaohongshu share SDK class com.lorvodex.xhssharesdk.model.other.VersionCheckResult
// (not served by any registry): -1 the app is not installed, -2 its version is too low.
package com.lorvodex.xhssharesdk.model.other;

public class VersionCheckResult {
    public static final int NOT_INSTALLED = -1;
    public static final int VERSION_TOO_LOW = -2;

    public final int checkResultCode;

    public VersionCheckResult(int checkResultCode) {
        this.checkResultCode = checkResultCode;
    }
}
