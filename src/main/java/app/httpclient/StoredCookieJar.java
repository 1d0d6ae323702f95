/*
 * Cookie jar for cookieClient. It returns the host's stored cookies after encodeCookies, with no
 * session or sid cookies added, and saves into the same cookieStore as SessionCookieJar, so both
 * clients see each other's saved cookies.
 */
package app.httpclient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar backed only by the manager's stored cookies.
 */
public class StoredCookieJar implements CookieJar {
    private final HttpClientManager manager;

    public StoredCookieJar(HttpClientManager httpClientManager) {
        this.manager = httpClientManager;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A host with nothing stored gives null, which encodeCookies turns into an empty list.
        List<Cookie> cookies = manager.cookieStore.get(url.host());
        List<Cookie> ret = manager.encodeCookies(cookies);
        return ret == null ? new ArrayList<Cookie>() : ret;
    }


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        manager.cookieStore.put(url.host(), cookies);
    }
}
