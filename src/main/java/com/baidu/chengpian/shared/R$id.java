/*
 * Re-exports the app's fl_container view id into this package.
 */
package com.baidu.chengpian.shared;

public final class R$id {

    public static int fl_container = com.baidu.chengpian.R.id.fl_container;

    private R$id() {
    }


}
