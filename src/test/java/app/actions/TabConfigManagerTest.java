package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.baidu.chengpian.base.model.bean.TabsDataBean.TabItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which configured home tabs the main screen gets: known ids, this version, two to five tabs with home and user. */
@RunWith(RobolectricTestRunner.class)
public class TabConfigManagerTest {
    private static TabItem tab(String id) {
        TabItem item = new TabItem();
        item.tab_id = id;
        return item;
    }

    private static List<String> ids(List<TabItem> tabs) {
        List<String> ids = new ArrayList<>();
        for (TabItem item : tabs) {
            ids.add(item.tab_id);
        }
        return ids;
    }

    @Test
    public void unknownAndForeignTabsGoAndTheListIsCutToFiveAroundHomeAndUser() {
        TabItem otherPlatform = tab("vip");
        otherPlatform.platform = 2;
        List<TabItem> tabs = new ArrayList<>(Arrays.asList(tab("chat"), tab("xyz"), otherPlatform,
                tab("find"), tab("square"), tab("shop"), tab("inspiration"), tab("chat"), tab("web1")));

        List<TabItem> result = TabConfigManager.getInstance().selectValidTabs(tabs);
        assertEquals(Arrays.asList("mian", "chat", "find", "square", "user"), ids(result));
    }

    @Test
    public void tooFewTabsGiveTheDefaultHomeAndUser() {
        TabConfigManager manager = TabConfigManager.getInstance();
        assertEquals(Arrays.asList("mian", "user"), ids(manager.selectValidTabs(null)));
        assertEquals(Arrays.asList("mian", "user"), ids(manager.selectValidTabs(new ArrayList<TabItem>())));
    }

    @Test
    public void aTabsVersionRangeIsMatchedAgainstTheAppsVersion() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "5.5";
        TabConfigManager manager = TabConfigManager.getInstance();
        TabItem item = tab("chat");
        item.version = "5.0,6.0;7.1";
        assertTrue(manager.isVersionAllowed(item));
        item.version = "6.0,5.0";
        assertTrue(manager.isVersionAllowed(item));
        item.version = "6.0,7.0";
        assertFalse(manager.isVersionAllowed(item));
        item.version = "7.1";
        assertFalse(manager.isVersionAllowed(item));
        item.version = "5.0";
        assertTrue(manager.isVersionAllowed(item));
        item.version = ",6.0";
        assertFalse(manager.isVersionAllowed(item));
    }

    @Test
    public void savedTabsComeBackOnTheNextLoad() {
        TabConfigManager manager = TabConfigManager.getInstance();
        manager.saveTabs("{\"tabs\":[{\"tab_id\":\"mian\"},{\"tab_id\":\"chat\",\"tab_name\":\"对话\"},{\"tab_id\":\"user\"}]}");
        List<TabItem> loaded = manager.loadTabs();
        assertEquals(Arrays.asList("mian", "chat", "user"), ids(loaded));
        assertEquals("对话", loaded.get(1).tab_name);

        manager.saveTabs("");
        assertEquals(Arrays.asList("mian", "chat", "user"), ids(manager.loadTabs()));
    }
}
