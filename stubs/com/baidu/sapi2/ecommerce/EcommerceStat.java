// Stands in for the address-book statistics of the maker's sign-in SDK (sapi2), which no registry serves:
// the events are accepted and not sent anywhere.
package com.baidu.sapi2.ecommerce;

import java.util.Map;

public final class EcommerceStat {
    private EcommerceStat() {
    }

    public static void logEvent(String event) {
    }

    public static void logEventWithParams(String event, Map<String, String> params) {
    }
}
