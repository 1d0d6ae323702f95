/*
 * Re-exports two layout ids from the app's main R class into this package.
 */
package com.baidu.chengpian.shared;

public final class R$layout {

    public static int view_kmp_common_container = com.baidu.chengpian.R.layout.view_kmp_common_container;

    public static int kmp_activity_setting = com.baidu.chengpian.R.layout.kmp_activity_setting;

    private R$layout() {
    }


}
