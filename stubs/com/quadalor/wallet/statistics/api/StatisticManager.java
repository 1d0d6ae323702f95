// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.statistics.api.StatisticManager (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.statistics.api;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StatisticManager {
    public static void onEventWithValues(String eventId, List<String> values, Map extras) {
    }

    public static void onEventWithValues(String eventId, List<String> values) {
    }

    public static void onEvent(String eventId) {
    }

    public static void onEventEndWithValues(String eventId, int value1, Collection<String> values) {
    }
}
