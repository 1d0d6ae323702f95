package app.actions;

import static org.junit.Assert.assertEquals;

import app.config3.PageTracker;
import app.util5.PrefsStore;
import com.baidu.chengpian.base.config.WKConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The small-flow (A/B) answer kept from the last start: what it sets before the new answer arrives. */
@RunWith(RobolectricTestRunner.class)
public class SmallFlowConfigLoaderTest {
    private static final String ANSWER = "{\"status\":{\"code\":0},\"data\":{\"test_id_str\":\"t1\","
            + "\"channel\":\"c1\",\"sampleId\":\"s1\",\"test_list\":{\"7\":{\"k\":\"v\"}}}}";

    @Before
    public void enableMainPage() {
        WKConfig.mainPageEnabled = true;
    }

    @After
    public void restore() {
        WKConfig.mainPageEnabled = false;
        ShadowLooper.idleMainLooper();
    }

    private static void start(String cached, String payChannel) {
        PrefsStore.getInstance().commitString("na_small_flow_config", cached);
        PrefsStore.getInstance().saveString("pay_channel_id", payChannel);
        SmallFlowConfigLoader.getInstance().refreshConfig();
    }

    @Test
    public void theKeptAnswerSetsTheTrackingValuesAndTheStoredPayChannel() {
        start(ANSWER, "ali");
        assertEquals("t1", PageTracker.sourcePage);
        assertEquals("c1", PageTracker.entryPage);
        assertEquals("s1", PageTracker.entryParams);
        assertEquals("v", WKConfig.abTestGroups.get("7").get("k"));
        assertEquals("ali", WKConfig.getInstance().pageSourceTag);
    }

    @Test
    public void theUnionPayChannelFallsBackToWeChatWhileItsSwitchIsOff() {
        start(ANSWER, "bdylysf");
        assertEquals("wx", WKConfig.getInstance().pageSourceTag);
    }

    @Test
    public void aFailedAnswerLeavesTheEarlierValues() {
        start(ANSWER, "ali");
        start("{\"status\":{\"code\":5},\"data\":{\"test_id_str\":\"t2\",\"channel\":\"c2\"}}", "wx");
        assertEquals("t1", PageTracker.sourcePage);
        assertEquals("c1", PageTracker.entryPage);
        assertEquals("ali", WKConfig.getInstance().pageSourceTag);
    }
}
