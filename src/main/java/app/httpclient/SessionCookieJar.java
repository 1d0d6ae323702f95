/*
 * Supplies cookies to the main client built in HttpClientManager.initClients and saves response
 * cookies into the manager's shared per-host store. For hosts under the two checked domains it
 * adds session cookies from the manager's bduss and signTimestamp. It also adds a __ymg_scsc
 * cookie when NetVerifyManager returns one for the URL, plus the sid cookies. Second-domain copies
 * are added when isTfAiEnabled is true, and every result passes through encodeCookies.
 */
package app.httpclient;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import app.net.check.NetVerifyManager;

/**
 * Cookie jar that adds login and sid cookies for baidu hosts.
 */
public class SessionCookieJar implements CookieJar {
    private final HttpClientManager manager;

    public SessionCookieJar(HttpClientManager httpClientManager) {
        this.manager = httpClientManager;
    }


    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The lookup uses the exact host, so cookies stored for a parent domain or a subdomain are
        // not returned.
        List<Cookie> cookies = manager.cookieStore.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
        }
        if (BdussCookieJar.isDomainOrSub(url.host(), "baidu.com") || BdussCookieJar.isDomainOrSub(url.host(), "baidu-int.com")) {
            // bduss is set to an empty string here when it is empty or null; encodeCookies later
            // drops cookies with empty values, so BDUSS is sent only when it is set.
            if (TextUtils.isEmpty(manager.bduss)) {
                manager.bduss = "";
            }
            ArrayList<Cookie> list = new ArrayList<Cookie>(cookies);
            try {
                list.add(new Cookie.Builder().name("BDUSS").value(manager.bduss).domain("baidu.com").httpOnly().build());
                if (!TextUtils.isEmpty(manager.signTimestamp)) {
                    list.add(new Cookie.Builder().name("signtimestamp").value(manager.signTimestamp).domain("baidu.com").httpOnly().build());
                }
                if (WKConfig.getInstance().isTfAiEnabled()) {
                    list.add(new Cookie.Builder().name("BDUSS").value(manager.bduss).domain("baidu-int.com").httpOnly().build());
                    if (!TextUtils.isEmpty(manager.signTimestamp)) {
                        list.add(new Cookie.Builder().name("signtimestamp").value(manager.signTimestamp).domain("baidu-int.com").httpOnly().build());
                    }
                }
                manager.identityCookies(list);
                list = manager.copyCookies(list);
                String ymg = NetVerifyManager.getInstance().getCookieYmgScsc(url);
                if (!TextUtils.isEmpty(ymg)) {
                    list.add(new Cookie.Builder().name("__ymg_scsc").value(ymg).domain("baidu.com").httpOnly().build());
                    if (WKConfig.getInstance().isTfAiEnabled()) {
                        list.add(new Cookie.Builder().name("__ymg_scsc").value(ymg).domain("baidu-int.com").httpOnly().build());
                    }
                }

            } catch (Throwable e) {
            }
            manager.addSidCookies(list);
            return manager.encodeCookies(list);
        } else {
            List<Cookie> ret = manager.encodeCookies(manager.copyCookies(cookies));
            return ret == null ? new ArrayList<Cookie>() : ret;
        }
    }


    /**
     * Each save replaces the host's whole stored list with this response's cookies.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        manager.cookieStore.put(url.host(), cookies);
    }
}
