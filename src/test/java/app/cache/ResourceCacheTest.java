package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.httpclient.HttpClientManager2;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H5 resource packages: downloaded once per version, answered from the cache, dropped when a file fails. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {
    private OkHttpClient before;
    private final List<String> answers = new ArrayList<>();

    private final ResourceCallback callback = new ResourceCallback() {
        @Override
        public void onSuccess(String json) {
            answers.add(json);
        }

        @Override
        public void onFailure() {
            answers.add("failed");
        }
    };

    @Before
    public void serveFiles() {
        HttpClientManager2 http = HttpClientManager2.getInstance();
        before = http.cancelClient;
        // Files under /missing/ are not found; the others hold their own path.
        http.cancelClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            boolean missing = path.startsWith("/missing/");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(missing ? 404 : 200).message(missing ? "Not Found" : "OK")
                    .body(ResponseBody.create(path, MediaType.parse("text/plain"))).build();
        }).build();
    }

    @After
    public void restore() {
        HttpClientManager2.getInstance().cancelClient = before;
    }

    private void settle(int expected) throws InterruptedException {
        for (int i = 0; i < 150 && answers.size() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, answers.size());
    }

    @Test
    public void aPackageIsDownloadedOnceAndThenAnsweredFromTheCache() throws InterruptedException {
        ResourceCache cache = ResourceCache.getInstance();
        cache.fetchResource("pkg-a", 2, Arrays.asList("https://cdn.example/a/one.js", "https://cdn.example/a/two.css"), callback);
        settle(1);
        JSONObject json = JSON.parseObject(answers.get(0));
        assertEquals("pkg-a", json.getString("resourceId"));
        assertEquals(2, json.getIntValue("version"));
        List<String> local = json.getJSONArray("resourceList").toJavaList(String.class);
        assertEquals(2, local.size());
        assertTrue(local.get(0), local.get(0).startsWith("bdchengpian://Resource/pkg-a/2/") && local.get(0).endsWith(".js"));
        File first = new File(RuntimeEnvironment.getApplication().getCacheDir(),
                "resource_cache/" + local.get(0).substring("bdchengpian://Resource/".length()));
        assertTrue(first.isFile());

        // The same or an older version comes from the cache without a download.
        cache.fetchResource("pkg-a", 1, Arrays.asList("https://cdn.example/missing/x.js"), callback);
        settle(2);
        assertEquals(answers.get(0), answers.get(1));
        assertTrue(cache.getAllResourcesJson().contains("pkg-a"));
    }

    @Test
    public void aNewVersionWithAMissingFileLeavesNoPackage() throws InterruptedException {
        ResourceCache cache = ResourceCache.getInstance();
        cache.fetchResource("pkg-b", 1, Arrays.asList("https://cdn.example/b/one.js"), callback);
        settle(1);
        cache.fetchResource("pkg-b", 3, Arrays.asList("https://cdn.example/b/one.js", "https://cdn.example/missing/two.js"), callback);
        settle(2);
        assertEquals("failed", answers.get(1));
        assertFalse(cache.getAllResourcesJson().contains("pkg-b"));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "resource_cache/pkg-b/1").exists());
    }
}
