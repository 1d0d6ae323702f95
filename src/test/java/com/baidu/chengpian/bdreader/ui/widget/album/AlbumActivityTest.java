package com.baidu.chengpian.bdreader.ui.widget.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import com.baidu.chengpian.bdreader.ui.widget.album.widget.AlbumImage;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The reader's picture album: images with captions from the intent's data, paged with a closing page at each end. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private static final String TWO_IMAGES = "[{\"c\":[{\"src\":\"https://img.example/1.jpg\"},{\"c\":\"First caption\"}]},"
            + "{\"c\":[{\"src\":\"https://img.example/2.jpg\"},{\"c\":\"Second caption\"}]}]";

    private static AlbumActivity open(Intent intent) {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheFirstImageWithItsCaptionAndPagesOnToTheClose() {
        AlbumActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("data", TWO_IMAGES));
        assertEquals(2, activity.items.size());
        assertEquals("https://img.example/2.jpg", activity.titles.get(1));
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("1/2", activity.indicatorView.getText().toString());
        assertEquals("First caption", activity.descriptionView.getText().toString());

        activity.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", activity.indicatorView.getText().toString());
        assertEquals("Second caption", activity.descriptionView.getText().toString());
        assertFalse(activity.isFinishing());

        // The page after the last image closes the album.
        activity.pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLoadingIconKeepsTurningWhileThePictureLoads() throws Exception {
        // A server that takes the connection and never answers keeps the picture loading.
        try (ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            String src = "http://127.0.0.1:" + server.getLocalPort() + "/1.jpg";
            AlbumActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                    .putExtra("data", "[{\"c\":[{\"src\":\"" + src + "\"},{\"c\":\"Caption\"}]}]"));
            Drawable loading = ((AlbumImage) activity.pager.getChildAt(0)).getDrawable();
            int level = loading.getLevel();
            // The level follows the wall clock, which Robolectric's idling does not move.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
            assertNotEquals(level, loading.getLevel());
        }
    }

    @Test
    public void dataThatIsNotAnAlbumClosesTheScreen() {
        AlbumActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("data", "{\"c\":1}"));
        assertTrue(activity.isFinishing());
        assertNull(activity.items);
    }

    @Test
    public void parseDataReadsSourceAndCaptionAndRejectsMissingKeys() throws Exception {
        AlbumActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("data", TWO_IMAGES));
        assertEquals(0, activity.parseData("[]").size());
        AlbumItem item = activity.parseData(TWO_IMAGES).get(0);
        assertEquals("https://img.example/1.jpg", item.source);
        assertEquals("First caption", item.caption);
        try {
            activity.parseData("[{\"c\":[{\"href\":\"x\"},{\"c\":\"y\"}]}]");
            fail("an entry without src is not an album");
        } catch (JSONException expected) {
        }
    }
}
