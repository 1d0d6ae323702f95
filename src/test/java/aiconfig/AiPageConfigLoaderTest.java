package aiconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util5.PrefsStore;
import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the AI tools page's config rests on: version ranges, their comparison, the store. */
@RunWith(RobolectricTestRunner.class)
public class AiPageConfigLoaderTest {

    private static AiPageConfigEntity entity(String version) {
        AiPageConfigEntity entity = new AiPageConfigEntity();
        entity.version = version;
        return entity;
    }

    @Test
    public void versionsCompareBySegmentLengthThenTextThenCount() {
        assertTrue(AiPageConfigLoader.compareVersion("1.10", "1.9") > 0);
        assertTrue(AiPageConfigLoader.compareVersion("5.8.0", "5.8") > 0);
        assertTrue(AiPageConfigLoader.compareVersion("5.3.6", "5.4.0") < 0);
        assertEquals(0, AiPageConfigLoader.compareVersion("5.8.0", "5.8.0"));
        assertEquals(0, AiPageConfigLoader.compareVersion(null, "5.8.0"));
    }

    @Test
    public void anEntryShowsOnlyInsideOneOfItsRanges() {
        AiPageConfigLoader loader = new AiPageConfigLoader();
        loader.appVersion = "5.8.0";
        assertTrue(loader.isVersionMatch(entity(null)));
        assertTrue(loader.isVersionMatch(entity("5.0.0,6.0.0")));
        assertTrue(loader.isVersionMatch(entity("6.0.0,5.0.0")));
        assertTrue(loader.isVersionMatch(entity("1.0.0,2.0.0;5.8.0,5.8.0")));
        assertFalse(loader.isVersionMatch(entity("5.9.0,6.0.0")));
        assertFalse(loader.isVersionMatch(entity("5.0.0")));
        assertFalse(loader.isVersionMatch(null));
    }

    @Test
    public void storedConfigIsFilteredByVersionAndBadTextGivesNull() {
        PrefsStore store = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        store.commitString("ai_page_config_new",
                "[{\"ai_id\":\"a\",\"version\":\"5.0.0,6.0.0\"},{\"ai_id\":\"b\",\"version\":\"7.0.0,8.0.0\"},{\"ai_id\":\"c\"}]");
        AiPageConfigLoader loader = new AiPageConfigLoader();
        loader.appVersion = "5.8.0";
        List<AiPageConfigEntity> configs = loader.getPageConfigs();
        assertEquals(2, configs.size());
        assertEquals("a", configs.get(0).aiId);
        assertEquals("c", configs.get(1).aiId);

        store.commitString("ai_page_config_new", "{not json");
        assertNull(loader.getPageConfigs());
    }

    @Test
    public void remoteDataReplacesTheStoredConfig() {
        AiPageConfigLoader loader = new AiPageConfigLoader();
        AiPageConfigLoader.storeRemoteData(loader, "[{\"ai_id\":\"r\"}]");
        assertEquals("[{\"ai_id\":\"r\"}]", loader.loadConfigJson());
        assertEquals("r", loader.getPageConfigs().get(0).aiId);
    }
}
