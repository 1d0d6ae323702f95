// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.statistics.api.StatisticManager (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.statistics.api;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StatisticManager {
    public static void onEventWithValues(String text0, List<String> list1, Map map2) {
    }

    public static void onEventWithValues(String text0, List<String> list1) {
    }

    public static void onEvent(String text0) {
    }

    public static void onEventEndWithValues(String text0, int value1, Collection<String> collection2) {
    }
}
