package hades;

import android.webkit.WebView;

import helper.HadesBridge;

/**
 * The app-side helper of a Hades page, holding the bridge to its scripts.
 */
public class HadesHelper {
    public final HadesBridge bridge = new HadesBridge();

    /** Hands the current sign-in state to the page. */
    public void syncLoginState(WebView webView) {
        bridge.notifyLoginStateChanged(webView);
    }
}
