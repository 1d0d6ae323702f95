package com.baidu.chengpian.h5module.webviewcache;

/**
 * How the WebView resource cache answers: NORMAL follows the server's cache headers, FORCE serves
 * a stored copy whenever one exists.
 */
public enum CacheType {
    NORMAL,
    FORCE
}
