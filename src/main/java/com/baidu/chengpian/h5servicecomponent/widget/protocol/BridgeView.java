package com.baidu.chengpian.h5servicecomponent.widget.protocol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baidu.chengpian.base.view.widget.WKTextView;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

import java.util.Map;

/**
 * A page that hosts an H5 web view and answers its bridge: it gives the web view, the arguments the
 * page was opened with, and receives the app events the bridge handles.
 */
public interface BridgeView extends EventHandler {

    WebView getWebView();

    Map<String, Object> getArgs();

    <T> T getArg(String key, T defaultVal);

    int getFromType();

    /** Lets the page consume an event before the bridge sees it; by default nothing is consumed. */
    default boolean needInterceptAction(Event event) {
        return false;
    }

    default Activity getMContext() {
        return this instanceof Activity ? (Activity) this : null;
    }

    /** The page's fortune ticket text, where it shows one. */
    default WKTextView getFortuneTextView() {
        return null;
    }

    /** The title views the bridge may set text on. */
    default WKTextView[] getTitleView() {
        return new WKTextView[0];
    }

    default View getEmptyView() {
        return null;
    }

    default ViewGroup getLoadingView() {
        return null;
    }
}
