// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.lollipop.json.JSONObject (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.lollipop.json;

public class JSONObject {
    public JSONObject() {
    }

    public JSONObject(String text0) {
    }

    public boolean optInt(String text0, int value1) {
        return false;
    }

    public void put(String text0, int value1) {
    }
}
