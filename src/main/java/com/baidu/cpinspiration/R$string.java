/*
 * Holds integer identifiers for the module's string resources.
 */
package com.baidu.cpinspiration;

public final class R$string {
    private R$string() {}
    public static int app_name = 0x7f1000f0;
    public static int cp_community_title = 0x7f1001d5;
}
