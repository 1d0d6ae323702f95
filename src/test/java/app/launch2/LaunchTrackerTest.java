package app.launch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a launch's source is worked out from another app's JSON, a link, or a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTrackerTest {

    @Test
    public void aLaunchFromTheBaiduAppIsReportedAsShoubaiWithItsLogArgs() {
        LaunchTracker tracker = new LaunchTracker();
        tracker.handleJsonLaunch("{\"from\":\"ChengpianApp\",\"refer\":\"baiduapp\","
                + "\"router\":\"bdchengpian://chengpian/operation?type=5&sampleId=s1\",\"logargs\":{\"k\":\"v\"}}");

        assertEquals("baiduapp", tracker.refer);
        assertEquals(1, tracker.referType);
        assertEquals("shoubai", tracker.getEffectiveRefer());
        assertEquals("shoubai", tracker.getSource());
        assertEquals("v", tracker.getLaunchArg("k"));
        assertEquals("bdchengpian://chengpian/operation?type=5&sampleId=s1", tracker.router);
        assertEquals("s1", tracker.getRouterParam("sampleId"));
    }

    @Test
    public void jsonFromAnotherSenderChangesNothing() {
        LaunchTracker tracker = new LaunchTracker();
        tracker.handleJsonLaunch("{\"from\":\"otherapp\",\"refer\":\"x\"}");

        assertNull(tracker.refer);
        assertTrue(tracker.launchArgs.isEmpty());
    }

    @Test
    public void aTappedPushCountsAsPushUnlessItsLinkNamesItsOwnRefer() {
        PushModel push = new PushModel();
        push.action.routerMsg = "bdchengpian://chengpian/operation?type=5&logargs=" + Uri.encode("{\"a\":\"1\"}");
        LaunchTracker tracker = new LaunchTracker();
        tracker.parseIntent(new Intent("com.baidu.action_push").putExtra("push_action_extra", push));

        assertEquals("1", tracker.getLogArg("a"));
        assertEquals("push", tracker.getLogArg("refer"));
        assertEquals("push", tracker.getSource());

        push.action.routerMsg = "bdchengpian://chengpian/operation?refer=weixin&source=s2&logargs=" + Uri.encode("{\"a\":\"2\"}");
        LaunchTracker own = new LaunchTracker();
        own.parseIntent(new Intent("com.baidu.action_push").putExtra("push_action_extra", push));

        assertEquals("weixin", own.getEffectiveRefer());
        assertEquals("s2", own.getSource());
    }

    @Test
    public void aLinkWithoutReferCountsAsPushAndTheCarryJsonIsReadForMissingParams() {
        LaunchTracker tracker = new LaunchTracker();
        tracker.handleUriLaunch("bdchengpian://chengpian/operation?type=5");

        assertEquals("push", tracker.refer);
        assertEquals("push", tracker.getSource());

        String link = "bdchengpian://chengpian/operation?carry=" + Uri.encode("{\"refer\":\"r1\"}");
        assertEquals("r1", tracker.getUriParam(link, "refer"));
    }
}
