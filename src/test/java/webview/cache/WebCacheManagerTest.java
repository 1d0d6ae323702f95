package webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline page cache's config answer, page lookup, cache decision and version store. */
@RunWith(RobolectricTestRunner.class)
public class WebCacheManagerTest {
    private static final String CONFIG = "{\"status\":{\"code\":0},\"data\":{"
            + "\"blacklist\":[\"/ads/\"],"
            + "\"pages\":["
            + "{\"path\":\"/view/\",\"enable\":0,\"hash\":\"off\",\"trafficPercentage\":100},"
            + "{\"path\":\"/view/\",\"enable\":1,\"hash\":\"v1\",\"trafficPercentage\":100},"
            + "{\"path\":\"/view/doc\",\"enable\":1,\"hash\":\"v2\",\"trafficPercentage\":100},"
            + "{\"path\":\"/closed/\",\"enable\":1,\"trafficPercentage\":0},"
            + "{\"path\":\"/fresh/\",\"enable\":1,\"trafficPercentage\":100}"
            + "]}}";

    private WebCacheManager load(String body) {
        WebCacheManager manager = WebCacheManager.getInstance();
        new ConfigResponseCallback(manager).onSuccess(0, body);
        return manager;
    }

    @Test
    public void acceptedConfigMatchesTheFirstEnabledPageWhosePathTheRequestHolds() {
        WebCacheManager manager = load(CONFIG);
        CachePageConfig.CachePageItemConfig item = manager.findConfigByPath("/m/view/doc/1.html");
        assertNotNull(item);
        assertEquals("v1", item.version);
        assertEquals("v1", manager.findConfigByUri(Uri.parse("https://m.example/view/a")).version);
        assertNull(manager.findConfigByPath("/search/"));
        assertFalse(manager.hasPageConfig("/search/"));
    }

    @Test
    public void answerWithAnErrorStatusKeepsTheConfigBefore() {
        WebCacheManager manager = load(CONFIG);
        load("{\"status\":{\"code\":5},\"data\":{\"pages\":[{\"path\":\"/other/\",\"enable\":1}]}}");
        assertTrue(manager.hasPageConfig("/view/x"));
        assertFalse(manager.hasPageConfig("/other/x"));
    }

    @Test
    public void cacheDecisionFollowsThePageShareAndSticksUntilTheTagsAreCleared() {
        WebCacheManager manager = load(CONFIG);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        assertTrue(manager.shouldCache(view, Uri.parse("https://m.example/view/a")));
        // The first decision stays on the view, even for a page that would be refused.
        assertTrue(manager.shouldCache(view, Uri.parse("https://m.example/closed/a")));
        manager.clearViewTags(view);
        assertFalse(manager.shouldCache(view, Uri.parse("https://m.example/closed/a")));
        manager.clearViewTags(view);
        assertFalse(manager.shouldCache(view, Uri.parse("https://m.example/nothing")));
    }

    @Test
    public void savedResourceGivesAPageWithoutVersionOneAndBlacklistedUrlsAreRefused() {
        WebCacheManager manager = load(CONFIG);
        ResourceInterceptor interceptor = new ResourceInterceptor(manager);
        assertTrue(interceptor.intercept("https://m.example/ads/banner.js"));
        assertFalse(interceptor.intercept("https://m.example/view/a.js"));

        assertNull(manager.findConfigByPath("/fresh/page").version);
        interceptor.save("https://m.example/fresh/page", "body".getBytes(StandardCharsets.UTF_8));
        String version = manager.findConfigByPath("/fresh/page").version;
        assertNotNull(version);
        assertFalse(version.isEmpty());
        // A page that has a version keeps it when more of its resources are saved.
        interceptor.save("https://m.example/fresh/page", "other".getBytes(StandardCharsets.UTF_8));
        assertEquals(version, manager.findConfigByPath("/fresh/page").version);
    }
}
