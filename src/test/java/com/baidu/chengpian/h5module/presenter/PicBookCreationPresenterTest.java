package com.baidu.chengpian.h5module.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.h5module.hades.entity.PicBookCreationItemEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture-book creation page: its tab list from the scene config and the tabs it builds. */
@RunWith(RobolectricTestRunner.class)
public class PicBookCreationPresenterTest {
    private static String sceneAnswer(String data) {
        return "{\"data\":{\"items\":{\"CPNaPicturesToVideoConfig\":{\"result\":{\"items\":[{\"data\":"
                + data + "}]}}}}}";
    }

    @Test
    public void tabsArePairedByIndexDecodedAndEmptyPairsSkipped() {
        PicBookCreationPresenter presenter = new PicBookCreationPresenter();
        List<PicBookCreationItemEntity> items = presenter.buildCreationItems(
                Arrays.asList("Ideas", "", "Free", "Extra"),
                Arrays.asList("https%3A%2F%2Fh5.example%2Fideas%3Fa%3D1", "https%3A%2F%2Fh5.example%2Fnone",
                        "https%3A%2F%2Fh5.example%2Ffree"));
        assertEquals(2, items.size());
        assertEquals("Ideas", items.get(0).mTabName);
        assertEquals("https://h5.example/ideas?a=1", items.get(0).mTabUrl);
        assertEquals("Free", items.get(1).mTabName);
        assertEquals("https://h5.example/free", items.get(1).mTabUrl);

        assertTrue(presenter.buildCreationItems(null, Arrays.asList("u")).isEmpty());
        assertTrue(presenter.buildCreationItems(Arrays.asList("t"), Collections.emptyList()).isEmpty());
    }

    @Test
    public void configAnswerGivesTheHomePageTabsOrOneError() {
        List<List<String>> tabs = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        PicBookCreationPresenter.OnFetchListener listener = new PicBookCreationPresenter.OnFetchListener() {
            @Override
            public void onTabsLoaded(List<String> loaded) {
                tabs.add(loaded);
            }

            @Override
            public void onError(String msg) {
                errors.add(msg);
            }
        };
        PicBookConfigCallback callback = new PicBookConfigCallback(new PicBookCreationPresenter(), listener);

        callback.onSuccess(200, sceneAnswer("{\"homePage\":{\"tabList\":[\"Ideas\",\"Free\"]}}"));
        assertEquals(1, tabs.size());
        assertEquals(Arrays.asList("Ideas", "Free"), tabs.get(0));

        callback.onSuccess(200, sceneAnswer("{\"other\":{}}"));
        callback.onSuccess(200, "{\"data\":{\"items\":{\"AnotherScene\":{}}}}");
        assertEquals(Arrays.asList("JSON\u89e3\u6790\u5931\u8d25", "JSON\u89e3\u6790\u5931\u8d25"), errors);

        callback.onFailure(500, "server busy");
        assertEquals("server busy", errors.get(2));
        assertEquals(1, tabs.size());
    }
}
