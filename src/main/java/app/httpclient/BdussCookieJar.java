/*
 * Cookie jar swapped in by downloadFileWithOptions when isMain is true. For the checked domains it
 * adds the BDUSS cookie to the host's stored cookies, but only when bduss is non-empty, and it
 * adds no signtimestamp or verification cookie. Other hosts, or an empty or null bduss, fall back
 * to the stored cookies alone, encoded through the manager. It shares the manager's host-keyed
 * store, and it holds the domain test that the main jar also uses.
 */
package app.httpclient;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class BdussCookieJar implements CookieJar {
    public final HttpClientManager2 outer;

    public BdussCookieJar(HttpClientManager2 outer) {

        this.outer = outer;
    }

    //同步方法，不应耗时操作
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = HttpClientManager2.cookieStoreOf(outer).get(url.host());
        if (isDomainOrSub(url.host(), "baidu.com") || isDomainOrSub(url.host(), "baidu-int.com")) {

            if (!TextUtils.isEmpty(HttpClientManager2.bdussOf(outer))) {
                ArrayList<Cookie> ensureCookies = cookies == null ? new ArrayList<Cookie>() : new ArrayList<Cookie>(cookies);
                try {
                    ensureCookies.add(new Cookie.Builder().name("BDUSS").value(HttpClientManager2.bdussOf(outer)).domain("baidu.com").httpOnly().build());
                    if(WKConfig.getInstance().isTfAiEnabled()){
                        ensureCookies.add(new Cookie.Builder().name("BDUSS").value(HttpClientManager2.bdussOf(outer)).domain("baidu-int.com").httpOnly().build());
                    }
                    ensureCookies = HttpClientManager2.copyCookiesOf(outer, ensureCookies);
                } catch (Throwable e) {
                }
                HttpClientManager.getInstance().addSidCookies(ensureCookies);
                return HttpClientManager2.encodeCookiesOf(outer, ensureCookies);
            }

        }
        ArrayList<Cookie> copy = HttpClientManager2.copyCookiesOf(outer, cookies);
        ArrayList<Cookie> encodeCookies = HttpClientManager2.encodeCookiesOf(outer, copy);
        return null == encodeCookies ? new ArrayList<Cookie>() : encodeCookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        HttpClientManager2.cookieStoreOf(outer).put(url.host(), cookies);
    }

    /**
     * The leading dot keeps look-alike suffixes out: with domain "b", host "b" and host "a.b"
     * match, but host "ab" does not.
     */
    static boolean isDomainOrSub(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
