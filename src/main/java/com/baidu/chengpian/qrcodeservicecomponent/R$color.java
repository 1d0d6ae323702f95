/*
 * One reassignable public static int in a non-instantiable holder class.
 */
package com.baidu.chengpian.qrcodeservicecomponent;

public final class R$color {
    public static int result_points = 2131100690;

    private R$color() {
    }
}
