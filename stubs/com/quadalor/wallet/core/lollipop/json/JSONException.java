// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.lollipop.json.JSONException
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.lollipop.json;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
