package com.baidu.chengpian.qrcodeservicecomponent.zxing;

/**
 * Where a scan request came from.
 */
public enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
