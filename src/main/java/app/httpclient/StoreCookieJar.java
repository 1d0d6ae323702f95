/*
 * Cookie jar for cookieClient and the download clients derived from it. It returns only the
 * cookies last saved for the request's exact host, passed through encodeCookies, so a host with
 * nothing stored gets an empty list. Each response replaces that host's list, and nothing is added
 * from bduss.
 */
package app.httpclient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class StoreCookieJar implements CookieJar {
    public final HttpClientManager2 outer;

    public StoreCookieJar(HttpClientManager2 outer) {

        this.outer = outer;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        List<Cookie> cookies = HttpClientManager2.cookieStoreOf(outer).get(url.host());
        ArrayList<Cookie> encodeCookies = HttpClientManager2.encodeCookiesOf(outer, cookies);
        return null == encodeCookies ? new ArrayList<Cookie>() : encodeCookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            HttpClientManager2.cookieStoreOf(outer).put(url.host(), cookies);
    }
}
