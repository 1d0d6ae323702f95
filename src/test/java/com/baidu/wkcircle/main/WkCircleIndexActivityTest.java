package com.baidu.wkcircle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle home page, opened for one circle and one of its posts. */
@RunWith(RobolectricTestRunner.class)
public class WkCircleIndexActivityTest {
    @Test
    public void theCircleFromTheIntentReachesTheHostedIndexPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkCircleIndexActivity.class)
                .putExtra("circleId", "1024").putExtra("dynamicId", "77").putExtra("from", "share");
        WkCircleIndexActivity page = Robolectric.buildActivity(WkCircleIndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.indexFragment, page.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        assertEquals("1024", page.indexFragment.circleId);
        assertEquals("77", page.indexFragment.dynamicId);
        assertEquals("share", page.indexFragment.fromSource);
        String loaded = shadowOf(page.indexFragment.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/h5-business/browse/circlehome?circle_id=1024&dynamicId=77&from=share"));
        // Outside an exempt zone the page's own touch handling runs.
        assertTrue(page.isExecuteDispatch());
        page.indexFragment.inExemptZone = true;
        assertEquals(false, page.isExecuteDispatch());
    }
}
