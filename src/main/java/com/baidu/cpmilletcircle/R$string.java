/*
 * Holds three string resource identifiers, including app_name, as public static fields.
 */
package com.baidu.cpmilletcircle;

public final class R$string {
    public static int app_name = 2131755248;
    public static int text_release_goods = 2131756762;
    public static int text_sold_out = 2131756763;

    private R$string() {
    }
}
