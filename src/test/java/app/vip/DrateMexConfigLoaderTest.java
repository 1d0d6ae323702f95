package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util5.PrefsStore;

import com.baidu.chengpian.usercenter.operations.sevenvipconfig.model.entity.DrateMexConfigEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user centre's seven-day VIP entry: the stored config counts only in its time window and app versions. */
@RunWith(RobolectricTestRunner.class)
public class DrateMexConfigLoaderTest {
    private static final long HOUR = 3600_000L;

    private static void store(long start, long end, String version) {
        long now = System.currentTimeMillis();
        String json = "{\"open7Vip\":true,\"linkurl\":\"https://m.example/vip7\",\"link_title\":\"Seven days\","
                + "\"starttime\":\"" + (now + start) + "\",\"endtime\":\"" + (now + end) + "\""
                + (version == null ? "" : ",\"version\":\"" + version + "\"") + "}";
        PrefsStore.getInstance().commitString("seven_vip_page_config", json);
    }

    @After
    public void tearDown() {
        PrefsStore.getInstance().removeWenku("seven_vip_page_config");
    }

    @Test
    public void configInItsWindowIsUsedAndOneOutsideGivesTheDefault() {
        store(-HOUR, HOUR, null);
        DrateMexConfigEntity config = new DrateMexConfigLoader().loadConfig();
        assertTrue(config.open7Vip);
        assertEquals("https://m.example/vip7", config.linkurl);
        assertEquals("Seven days", config.name);

        store(HOUR, 2 * HOUR, null);
        DrateMexConfigEntity later = new DrateMexConfigLoader().loadConfig();
        assertFalse(later.open7Vip);
        assertEquals("", later.linkurl);

        PrefsStore.getInstance().commitString("seven_vip_page_config", "{broken");
        assertFalse(new DrateMexConfigLoader().loadConfig().open7Vip);
    }

    @Test
    public void versionRangesAreInclusiveInEitherOrderAndSkipMalformedParts() {
        DrateMexConfigLoader loader = new DrateMexConfigLoader();
        loader.appVersion = "3.2";
        DrateMexConfigEntity config = new DrateMexConfigEntity();
        config.version = "1.0,2.0;3.5,3.1";
        assertTrue(loader.isVersionMatched(config));
        config.version = "1.0,2.0;3.3";
        assertFalse(loader.isVersionMatched(config));
        config.version = "3.2,3.2";
        assertTrue(loader.isVersionMatched(config));
        config.version = "";
        assertTrue(loader.isVersionMatched(config));

        assertTrue(DrateMexConfigLoader.compareVersion("1.10", "1.9") > 0);
        assertTrue(DrateMexConfigLoader.compareVersion("1.2", "1.2.0") < 0);
        assertEquals(0, DrateMexConfigLoader.compareVersion(null, "1.0"));
    }
}
