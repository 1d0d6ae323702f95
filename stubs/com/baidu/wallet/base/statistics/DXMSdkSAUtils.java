// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.statistics.DXMSdkSAUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.statistics;

import java.util.Collection;
import java.util.List;

public class DXMSdkSAUtils {
    public static void onEventWithValues(String eventId, List<String> values) {
    }

    public static void onEventEndWithValues(String eventId, int value1, Collection values) {
    }

    public static void onClickEvent(String eventId, List<?> values) {
    }

    public static void onShowEvent(String eventId, List<?> values) {
    }
}
