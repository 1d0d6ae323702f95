/*
 * Script-result callback that keeps a reference to the JsCallTask it was created for and discards
 * every value it receives.
 */
package com.baidu.wallet.lightapp.multipage;

import android.webkit.ValueCallback;

public class EmptyValueCallback implements ValueCallback<String> {
    public final LangbridgeCell.JsCallTask holder;

    public EmptyValueCallback(LangbridgeCell.JsCallTask holder2) {
        this.holder = holder2;
    }

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String value) {
        // The script result is ignored.
    }
}
