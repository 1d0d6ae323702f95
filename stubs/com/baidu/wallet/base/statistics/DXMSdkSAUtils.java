// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.statistics.DXMSdkSAUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.statistics;

import java.util.Collection;
import java.util.List;

public class DXMSdkSAUtils {
    public static void onEventWithValues(String text0, List<String> list1) {
    }

    public static void onEventEndWithValues(String text0, int value1, Collection collection2) {
    }

    public static void onClickEvent(String text0, List<?> list1) {
    }

    public static void onShowEvent(String text0, List<?> list1) {
    }
}
