/*
 * Callback that receives an SDK result as one string, e.g. reportError's JSON.
 */
package com.baidu.sso.core;

public interface ResultCallback {
    void onResult(String result);
}
