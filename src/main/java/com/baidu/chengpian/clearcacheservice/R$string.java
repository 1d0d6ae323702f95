/*
 * Holds a generated integer resource identifier for the application name string.
 */
package com.baidu.chengpian.clearcacheservice;

public final class R$string {
    public static int app_name = 2131755248;

    private R$string() {
    }
}
