package app.aigc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.util5.PrefsStore;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What an H5 page keeps of its own state across a recreation, and when it is dropped. */
@RunWith(RobolectricTestRunner.class)
public class H5PageCacheTest {
    private static String stored(String key) {
        return PrefsStore.getInstance().getH5String(key);
    }

    @Test
    public void onlyACachedPageGetsAKeyAndOnlyUsableStateIsKept() {
        assertNull(H5PageCache.createPageKey(null, new Bundle()));
        Bundle params = new Bundle();
        params.putBoolean("isOpenH5Cache", true);
        String key = H5PageCache.createPageKey(null, params);
        assertNotNull(key);

        H5PageCache.storePageValue(key, "null");
        assertEquals("", stored(key));
        char[] big = new char[4096];
        Arrays.fill(big, 'a');
        H5PageCache.storePageValue(key, new String(big));
        assertEquals("", stored(key));

        H5PageCache.storePageValue(key, "{\"step\":2}");
        assertEquals("{\"step\":2}", stored(key));
        H5PageCache.handlePageValue(key, "false");
        assertEquals("{\"step\":2}", stored(key));
        H5PageCache.handlePageValue(key, "true");
        assertEquals("", stored(key));
    }

    @Test
    public void aRecreatedPageTakesBackItsKeyAndItsState() {
        Bundle params = new Bundle();
        params.putBoolean("isOpenH5Cache", true);
        String key = H5PageCache.createPageKey(null, params);
        Bundle outState = new Bundle();
        H5PageCache.savePageState(key, outState, null);
        assertTrue(outState.getBoolean("isOpenH5Cache"));

        // The page answered the save request with its state before the activity went away.
        outState.putString("keyH5CacheOnSaveInstanceState", key);
        H5PageCache.storePageValue(key, "{\"draft\":\"x\"}");
        assertEquals(key, H5PageCache.createPageKey(outState, null));
        assertEquals("{\"draft\":\"x\"}", stored(key));
        H5PageCache.clearPageState(key);
        assertEquals("", stored(key));

        // A page never created through createPageKey keeps nothing and clears nothing.
        PrefsStore.getInstance().saveH5String("page_key_other", "{}");
        H5PageCache.clearPageState("page_key_other");
        assertEquals("{}", stored("page_key_other"));
    }
}
