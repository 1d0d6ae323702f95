/*
 * Supplies cookies to the main client's requests. Each request gets the cookies last saved for its
 * exact host. Requests to the two checked domains or their subdomains also get session cookies
 * built from the manager's bduss and signTimestamp fields, plus a verification cookie from
 * NetVerifyManager. Copies for the second domain are added only when WKConfig.isTfAiEnabled is
 * set. Every list handed back goes through the manager's encodeCookies, and responses overwrite
 * the host's entry in the cookie store that the manager shares with the other jars.
 */
package app.httpclient;

import android.text.TextUtils;

import app.net.check.NetVerifyManager;

import com.baidu.chengpian.base.config.WKConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class BaiduCookieJar implements CookieJar {
    public final HttpClientManager2 outer;

    public BaiduCookieJar(HttpClientManager2 outer) {

        this.outer = outer;
    }

    //同步方法，不应耗时操作
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        List<Cookie> cookies = HttpClientManager2.cookieStoreOf(outer).get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
        }
        // Hosts outside both domains get only their stored cookies. isDomainOrSub needs an exact
        // match or a dot before the suffix.
        if (!BdussCookieJar.isDomainOrSub(url.host(), "baidu.com") && !BdussCookieJar.isDomainOrSub(url.host(), "baidu-int.com")) {
            ArrayList<Cookie> copy = HttpClientManager2.copyCookiesOf(outer, cookies);
            ArrayList<Cookie> encodeCookies = HttpClientManager2.encodeCookiesOf(outer, copy);
            return null == encodeCookies ? new ArrayList<Cookie>() : encodeCookies;
        }

        // Cookie.Builder rejects a null value, so a null bduss becomes an empty string before the
        // cookie is built. encodeCookies later drops any cookie with an empty value, so a blank
        // bduss sends no BDUSS cookie at all.
        boolean isEmpty = TextUtils.isEmpty(HttpClientManager2.bdussOf(outer));
        if (isEmpty) {
            HttpClientManager2.setBdussOf(outer, "");
        }
        ArrayList<Cookie> ensureCookies = new ArrayList<Cookie>(cookies);
        // If anything in this block throws, the cookies added before the failure stay in the list
        // and are still sent.
        try {
            ensureCookies.add(new Cookie.Builder().name("BDUSS").value(HttpClientManager2.bdussOf(outer)).domain("baidu.com").httpOnly().build());//使用bduss
            if (!TextUtils.isEmpty(HttpClientManager2.signTimestampOf(outer))) {
                ensureCookies.add(new Cookie.Builder().name("signtimestamp").value(HttpClientManager2.signTimestampOf(outer)).domain("baidu.com").httpOnly().build());//增加校验字段
            }
            if(WKConfig.getInstance().isTfAiEnabled()){
                ensureCookies.add(new Cookie.Builder().name("BDUSS").value(HttpClientManager2.bdussOf(outer)).domain("baidu-int.com").httpOnly().build());//使用bduss
                if (!TextUtils.isEmpty(HttpClientManager2.signTimestampOf(outer))) {
                    ensureCookies.add(new Cookie.Builder().name("signtimestamp").value(HttpClientManager2.signTimestampOf(outer)).domain("baidu-int.com").httpOnly().build());//增加校验字段
                }
            }
            HttpClientManager2.ensureCookieListFor(outer, ensureCookies);
            ensureCookies = HttpClientManager2.copyCookiesOf(outer, ensureCookies);
            // The verification cookie is looked up for this exact URL and added only when
            // non-empty, after the session cookies.
            String cookieScsc = NetVerifyManager.getInstance().getCookieYmgScsc(url);
            if (!TextUtils.isEmpty(cookieScsc)) {
                ensureCookies.add(new Cookie.Builder().name("__ymg_scsc").value(cookieScsc).domain("baidu.com").httpOnly().build());
                if(WKConfig.getInstance().isTfAiEnabled()){
                    ensureCookies.add(new Cookie.Builder().name("__ymg_scsc").value(cookieScsc).domain("baidu-int.com").httpOnly().build());

                }
            }
        } catch (Throwable e) {

        }
        HttpClientManager.getInstance().addSidCookies(ensureCookies);
        return HttpClientManager2.encodeCookiesOf(outer, ensureCookies);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // put replaces the host's whole stored list with the cookies from this response instead of
        // merging them.
        HttpClientManager2.cookieStoreOf(outer).put(url.host(), cookies);
    }
}
