/*
 * Generated resource holder exposing the white color's integer id.
 */
package com.baidu.cpchat;

public final class R$color {
    private R$color() {
    }

    public static int white = 2131101157;
}
