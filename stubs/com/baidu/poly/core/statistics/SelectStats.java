// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.statistics.SelectStats (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.statistics;

public class SelectStats {
    public static int selectCount;
}
