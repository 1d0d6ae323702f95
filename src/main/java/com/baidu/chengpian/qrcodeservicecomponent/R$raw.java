/*
 * beep copies the value of R.raw.beep when this class initializes; later changes to that field are
 * not seen here.
 */
package com.baidu.chengpian.qrcodeservicecomponent;

import com.baidu.chengpian.qrcodeservicecomponent.R;

public final class R$raw {
    public static int beep = R.raw.beep;

    private R$raw() {
    }
}
