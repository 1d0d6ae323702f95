package feed.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.cpmilletcircle.entity.MelviRelIndexEntryEntity;
import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop tab's config cache, its tab list and the paging of a tab's goods. */
@RunWith(RobolectricTestRunner.class)
public class MelviRelPresenterTest {
    private static MelviRelTagEntity tag(int id, String name) {
        MelviRelTagEntity tag = new MelviRelTagEntity();
        tag.id = id;
        tag.name = name;
        return tag;
    }

    private static MelviRelIndexEntryEntity.DataBean config(MelviRelTagEntity... tags) {
        MelviRelIndexEntryEntity.DataBean data = new MelviRelIndexEntryEntity.DataBean();
        data.tagList = new ArrayList<>(Arrays.asList(tags));
        return data;
    }

    private static String answer(int code, MelviRelIndexEntryEntity.DataBean data) {
        MelviRelIndexEntryEntity entity = new MelviRelIndexEntryEntity();
        entity.status = new MelviRelIndexEntryEntity.StatusBean();
        entity.status.code = code;
        entity.data = data;
        return JSON.toJSONString(entity);
    }

    @Test
    public void withoutACacheTheServerConfigIsStoredAndReadBack() {
        MelviRelPresenter presenter = new MelviRelPresenter(null);
        presenter.writeConfigFile("");
        assertNull(presenter.parseLocalConfig(presenter.readLocalConfigString()));

        new IndexEntryCallback(presenter, "", null).onSuccess(200, answer(0, config(tag(1, "手办"), tag(2, "周边"))));
        MelviRelIndexEntryEntity.DataBean stored = presenter.parseLocalConfig(presenter.readLocalConfigString());
        assertEquals(2, stored.tagList.size());
        assertEquals("周边", stored.tagList.get(1).name);
    }

    @Test
    public void theCacheIsRewrittenOnlyWhenTheServerConfigDiffers() {
        MelviRelPresenter presenter = new MelviRelPresenter(null);
        MelviRelIndexEntryEntity.DataBean cached = config(tag(1, "手办"));
        String cachedText = JSON.toJSONString(cached);

        presenter.writeConfigFile("marker");
        new IndexEntryCallback(presenter, cachedText, cached).onSuccess(200, answer(0, config(tag(1, "手办"))));
        assertEquals("marker", presenter.readLocalConfigString());

        new IndexEntryCallback(presenter, cachedText, cached).onSuccess(200, answer(0, config(tag(1, "手办"), tag(3, "盲盒"))));
        assertEquals(2, presenter.parseLocalConfig(presenter.readLocalConfigString()).tagList.size());

        // An error answer or a broken body keeps the cache.
        presenter.writeConfigFile("marker");
        new IndexEntryCallback(presenter, "", null).onSuccess(200, answer(5, config(tag(9, "x"))));
        new IndexEntryCallback(presenter, "", null).onSuccess(200, "{broken");
        assertEquals("marker", presenter.readLocalConfigString());
    }

    @Test
    public void theTabStoreKeepsItsTabsUntilADifferentNonEmptyListArrives() {
        MelviRelTabStore store = new MelviRelTabStore();
        store.replaceTabs(Arrays.asList(tag(1, "手办"), tag(2, "周边")));
        assertFalse(store.isTabsChanged(Arrays.asList(tag(1, "手办"), tag(2, "周边"))));
        assertTrue(store.isTabsChanged(Arrays.asList(tag(2, "周边"), tag(1, "手办"))));
        assertTrue(store.isTabsChanged(Arrays.asList(tag(1, "手办"), tag(2, "盲盒"))));
        assertTrue(store.isTabsChanged(Collections.singletonList(tag(1, "手办"))));
        assertFalse(store.isTabsChanged(Collections.emptyList()));

        store.replaceTabs(Collections.emptyList());
        store.replaceTabs(null);
        assertEquals(2, store.getTabs().size());
        assertTrue(new MelviRelTabStore().createTabFragments().isEmpty());
    }
    private static void answerPage(SpuListLoader loader, int page, String body, List<Object> fetched) {
        OnFetchDataListener listener = (source, data) -> fetched.add(data);
        obritec.BaseRequest params = loader.createRequestParams();
        params.getParams();
        new PageFetchCallback(loader, new PageTrackingListener(loader, page, listener), page, params, loader.pageSize)
                .onSuccess(200, body);
    }

    private static String goodsPage(int total, int offset) {
        return "{\"status\":{\"code\":0},\"data\":{\"total\":" + total + ",\"offsetFlag\":" + offset + ",\"list\":[]}}";
    }

    @Test
    public void aGoodsTabHasMoreUntilThePageItJustLoadedReachesTheTotal() {
        SpuListLoader loader = new SpuListLoader(tag(7, "手办"));
        List<Object> fetched = new ArrayList<>();
        answerPage(loader, 1, goodsPage(45, 20), fetched);
        assertTrue(loader.hasMore());
        answerPage(loader, 2, goodsPage(45, 40), fetched);
        assertTrue(loader.hasMore());
        assertEquals(40, loader.offset);
        answerPage(loader, 3, goodsPage(45, 45), fetched);
        assertFalse(loader.hasMore());
        assertEquals(3, loader.currentPage);

        // A broken answer keeps the page and the flags.
        answerPage(loader, 4, "{broken", fetched);
        assertEquals(3, loader.currentPage);
        assertFalse(loader.hasMore());

        // Pulling to refresh loads the first page again, and more pages are offered again.
        answerPage(loader, 1, goodsPage(45, 20), fetched);
        assertTrue(loader.hasMore());
        assertEquals(1, loader.currentPage);
        assertEquals(4, fetched.size());
    }
}
