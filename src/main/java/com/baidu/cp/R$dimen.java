/*
 * Holds one static integer ID, for a shrink view height; a private constructor blocks instances.
 */
package com.baidu.cp;

public final class R$dimen {

    private R$dimen() {
    }

    public static int creative_work_shop_top_shrink_view_height = 2131165362;
}
