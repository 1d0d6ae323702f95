package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.httpclient.HttpClientManager2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paging the comments circled on one picture of a post: pages, totals and the picture's key. */
@RunWith(RobolectricTestRunner.class)
public class CircleCommentCacheTest {
    private static final String IMAGE = "https://img.example/p.png?w=100";
    private OkHttpClient before;
    private final List<Request> sent = new CopyOnWriteArrayList<>();
    private final List<String> results = new ArrayList<>();
    private volatile String answer;

    @Before
    public void answerPages() {
        HttpClientManager2 http = HttpClientManager2.getInstance();
        before = http.mainClient;
        http.mainClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(answer, MediaType.parse("application/json"))).build();
        }).build();
    }

    @After
    public void restore() {
        HttpClientManager2.getInstance().mainClient = before;
    }

    private static String page(int total, int size) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < size; i++) {
            list.append(i == 0 ? "" : ",").append("{\"replyId\":\"r").append(i).append("\"}");
        }
        return "{\"status\":{\"code\":0},\"data\":{\"total\":" + total + ",\"list\":[" + list + "]}}";
    }

    private final CircleCommentCache.LoadListener listener = (success, data, hasMore) ->
            results.add(success + ":" + (data == null ? 0 : data.size()) + ":" + hasMore);

    private void settle(int expected) throws InterruptedException {
        for (int i = 0; i < 100 && results.size() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pagesFollowOnUntilTheTotalIsLoaded() throws InterruptedException {
        CircleCommentCache cache = new CircleCommentCache();
        answer = page(25, 20);
        cache.requestPage("nid-1", "thread-1", IMAGE, true, listener);
        // A second request for the same picture while the first is out is dropped.
        cache.requestPage("nid-1", "thread-1", IMAGE, false, listener);
        settle(1);
        assertEquals("true:20:true", results.get(0));
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).url().queryParameter("pn"));
        assertEquals("https://img.example/p.png", sent.get(0).url().queryParameter("imageUrl"));
        assertTrue(cache.hasMore("https://img.example/p.png?other=1"));

        answer = page(25, 5);
        cache.loadMore("nid-1", "thread-1", IMAGE, listener);
        settle(2);
        assertEquals("true:5:false", results.get(1));
        assertEquals("2", sent.get(1).url().queryParameter("pn"));
        assertFalse(cache.hasMore(IMAGE));

        cache.loadMore("nid-1", "thread-1", IMAGE, listener);
        assertEquals(2, sent.size());
    }

    @Test
    public void aFailedPageCanBeAskedAgainAndAResetStartsOver() throws InterruptedException {
        CircleCommentCache cache = new CircleCommentCache();
        answer = "{\"status\":{\"code\":1}}";
        cache.requestPage("nid-1", "thread-1", IMAGE, true, listener);
        settle(1);
        assertEquals("false:0:false", results.get(0));

        answer = page(40, 20);
        cache.requestPage("nid-1", "thread-1", IMAGE, false, listener);
        settle(2);
        assertEquals("1", sent.get(1).url().queryParameter("pn"));
        cache.requestPage("nid-1", "thread-1", IMAGE, true, listener);
        settle(3);
        assertEquals("1", sent.get(2).url().queryParameter("pn"));
        assertEquals("true:20:true", results.get(2));

        cache.remove(IMAGE);
        assertFalse(cache.hasMore(IMAGE));
        cache.loadMore("nid-1", "thread-1", IMAGE, listener);
        assertEquals(3, sent.size());
    }

    @Test
    public void aResetWhileAPageIsOutIsNotCountedTwice() throws InterruptedException {
        CircleCommentCache cache = new CircleCommentCache();
        answer = page(40, 20);
        cache.requestPage("nid-1", "thread-1", IMAGE, true, listener);
        cache.requestPage("nid-1", "thread-1", IMAGE, true, listener);
        settle(2);
        assertEquals(2, sent.size());
        assertTrue(cache.hasMore(IMAGE));
        cache.loadMore("nid-1", "thread-1", IMAGE, listener);
        settle(3);
        assertEquals("2", sent.get(2).url().queryParameter("pn"));
    }
}
