/*
 * Two reassignable public static ints in a non-instantiable holder class.
 */
package com.baidu.chengpian.qrcodeservicecomponent;

public final class R$drawable {
    public static int qr_code_icon = 2131232874;
    public static int qr_scan_line = 2131232875;

    private R$drawable() {
    }
}
