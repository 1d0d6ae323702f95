// Stands in for the WeChat sign-in callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.social;

public abstract class WXInvokeCallback {
}
