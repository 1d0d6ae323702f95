package app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.account.ServiceRegistry;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5TmActivity;
import com.baidu.chengpian.h5module.hades.view.activity.SingleHadesH5Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the H5 routes that open the app's H5 pages: what they open and what they refuse. */
@RunWith(RobolectricTestRunner.class)
public class H5NavigatorTest {
    @Test
    public void routesWithoutAnAddressOpenNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5Navigator.startSingleHades(from, new Intent().putExtra("title", "no address"), 1);
        H5Navigator.startTmH5ForResult(from, null, 2);
        H5Navigator.startCommonH5ForResult(from, new Intent().putExtra("url", ""), 3);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void openUrlAloneIsEnoughAndTheTargetClassIsForced() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent request = new Intent(from, Activity.class).putExtra("openurl", "https://example.com/o");
        H5Navigator.startSingleHades(from, request, 5);
        org.robolectric.shadows.ShadowActivity.IntentForResult result = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(5, result.requestCode);
        assertEquals(SingleHadesH5Activity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals("https://example.com/o", result.intent.getStringExtra("openurl"));
    }

    @Test
    public void tmPageForResultRecordsWhoOpenedIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5Navigator.startTmH5ForResult(from, new Intent().putExtra("url", "https://example.com/tm"), 9);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonHadesH5TmActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.class.getName(), started.getStringExtra("parentActivityName"));
    }

    @Test
    public void topicLinkOfBlanksOnlyOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.getInstance().getSettingsManager().openTopic(app, "  \t ");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void topicAndReadPageMarkersAreFoundAnywhereInTheUrl() {
        assertTrue(H5Navigator.isTopicUrl("https://example.com/a?x=1&isFromTopic=true"));
        assertFalse(H5Navigator.isTopicUrl("https://example.com/a?isFromTopic=false"));
        assertFalse(H5Navigator.isTopicUrl(null));
        assertTrue(H5Navigator.isReadPageUrl("https://example.com/r?is_read_page=true&p=2"));
        assertFalse(H5Navigator.isReadPageUrl(""));
    }
}
