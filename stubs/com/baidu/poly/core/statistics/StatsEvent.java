// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.statistics.StatsEvent (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.statistics;

import org.json.JSONObject;

public class StatsEvent {
    public StatsEvent() {
    }

    public StatsEvent(String text0) {
    }

    public StatsEvent setData(JSONObject data) {
        return this;
    }
}
