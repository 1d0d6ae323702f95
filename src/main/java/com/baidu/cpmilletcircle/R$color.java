/*
 * Holds int color resource identifiers as public static fields read by name.
 */
package com.baidu.cpmilletcircle;

public final class R$color {
    public static int color_99F7F8FA = 2131099933;
    public static int color_B2B2B2 = 2131099942;
    public static int color_FF7733 = 2131099954;

    private R$color() {
    }
}
