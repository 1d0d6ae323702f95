package com.baidu.chengpian.h5servicecomponent.widget.protocol;

import android.content.Intent;
import android.webkit.WebView;

import com.baidu.chengpian.eventcomponent.Event;

/**
 * The bridge side of an H5 page: handles the page's app events and activity results, and sends
 * results back to the page's scripts.
 */
public interface BridgeEvent {

    void jsCallback(Object result, WebView webView, String callbackName);

    void onActivityResult(BridgeView view, int requestCode, int resultCode, Intent data);

    void onEvent(BridgeView view, Event event, int type);
}
