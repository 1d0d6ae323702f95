// Stand-in for the download SDK's proxy settings holder (com.baidu.down.loopj.android.http), not
// served by any registry.
package com.baidu.down.loopj.android.http;

public class CheckResultCallback {
}
