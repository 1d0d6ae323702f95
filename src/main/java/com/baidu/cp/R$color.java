/*
 * Holds static integer IDs for three color resources; a private constructor blocks instances.
 */
package com.baidu.cp;

public final class R$color {

    private R$color() {
    }

    public static int tagGray = 2131100984;

    public static int tagTextBlack = 2131100985;

    public static int white = 2131101157;
}
