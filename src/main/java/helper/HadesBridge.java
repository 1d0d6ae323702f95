package helper;

import android.webkit.WebView;

import app.h5.LoginJsBridge;
import account.AccountManager;

/**
 * Tells a Hades page's scripts what changed on the app side: the sign-in state, or that the
 * page should fetch its content again.
 */
public class HadesBridge {

    public void notifyLoginStateChanged(WebView webView) {
        if (webView == null) {
            return;
        }
        if (AccountManager.getInstance().getLoginManager().isLogin()) {
            LoginJsBridge.notifyLogin(webView);
        } else {
            LoginJsBridge.notifyLogout(webView);
        }
    }

    public void notifyRefresh(WebView webView) {
        if (webView != null) {
            webView.loadUrl("javascript:window.pullToReLoadFindDoc();");
        }
    }
}
