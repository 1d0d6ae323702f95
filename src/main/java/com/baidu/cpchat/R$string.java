/*
 * Generated holder exposing the app_name string resource's integer id.
 */
package com.baidu.cpchat;

public final class R$string {
    private R$string() {
    }

    public static int app_name = 2131755248;
}
