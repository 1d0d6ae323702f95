package com.baidu.chengpian.ctjservicecomponent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.base.config.WKConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stats2.HostProvider;
import stats2.ProtocolManager;

/** The statistics service starts on the first event or resumed page once it is enabled. */
@RunWith(RobolectricTestRunner.class)
public class BdStatisticsServiceTest {
    @Test
    public void anEventSentBeforeTheHostIsSetLeavesTheStartToTheNextOne() {
        BdStatisticsService stats = new BdStatisticsService();
        ProtocolManager manager = ProtocolManager.getInstance();
        HostProvider host = manager.getHostProvider();
        boolean enabled = WKConfig.mainPageEnabled;
        WKConfig.mainPageEnabled = true;
        try {
            manager.setHostProvider(null);
            stats.trackAction("5163");
            manager.setHostProvider(host);
            stats.trackAction("5830");
        } finally {
            manager.setHostProvider(host);
            WKConfig.mainPageEnabled = enabled;
        }
        assertTrue(stats.started);
        assertNotNull(stats.appContext);
        assertNotNull(stats.userAgent);
    }
}
