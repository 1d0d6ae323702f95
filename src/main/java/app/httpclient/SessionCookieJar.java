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
    private final HttpClientManager m;

    public SessionCookieJar(HttpClientManager httpClientManager) {
        this.m = httpClientManager;
    }


    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = m.cookieStore.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
        }
        if (BdussCookieJar.isDomainOrSub(url.host(), "baidu.com") || BdussCookieJar.isDomainOrSub(url.host(), "baidu-int.com")) {
            if (TextUtils.isEmpty(m.bduss)) {
                m.bduss = "";
            }
            ArrayList<Cookie> list = new ArrayList<Cookie>(cookies);
            try {
                list.add(new Cookie.Builder().name("BDUSS").value(m.bduss).domain("baidu.com").httpOnly().build());
                if (!TextUtils.isEmpty(m.signTimestamp)) {
                    list.add(new Cookie.Builder().name("signtimestamp").value(m.signTimestamp).domain("baidu.com").httpOnly().build());
                }
                if (WKConfig.getInstance().isTfAiEnabled()) {
                    list.add(new Cookie.Builder().name("BDUSS").value(m.bduss).domain("baidu-int.com").httpOnly().build());
                    if (!TextUtils.isEmpty(m.signTimestamp)) {
                        list.add(new Cookie.Builder().name("signtimestamp").value(m.signTimestamp).domain("baidu-int.com").httpOnly().build());
                    }
                }
                m.identityCookies(list);
                list = m.copyCookies(list);
                String ymg = NetVerifyManager.getInstance().getCookieYmgScsc(url);
                if (!TextUtils.isEmpty(ymg)) {
                    list.add(new Cookie.Builder().name("__ymg_scsc").value(ymg).domain("baidu.com").httpOnly().build());
                    if (WKConfig.getInstance().isTfAiEnabled()) {
                        list.add(new Cookie.Builder().name("__ymg_scsc").value(ymg).domain("baidu-int.com").httpOnly().build());
                    }
                }

            } catch (Throwable e) {
            }
            m.addSidCookies(list);
            return m.encodeCookies(list);
        } else {
            List<Cookie> ret = m.encodeCookies(m.copyCookies(cookies));
            return ret == null ? new ArrayList<Cookie>() : ret;
        }
    }


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        m.cookieStore.put(url.host(), cookies);
    }
}
