package app.search.history;

import static org.junit.Assert.assertEquals;

import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search page's keyword history: one row per keyword, newest first, at most ten kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {
    private SearchHistoryManager manager;

    @Before
    public void setUp() {
        manager = SearchHistoryManager.getInstance();
        manager.getTotalCount();
    }

    private void save(String keyword, long time) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.mKeyword = keyword;
        bean.mSource = "search";
        bean.mTime = String.valueOf(time);
        bean.mCloudSync = 0;
        manager.saveHistory(bean);
    }

    private List<String> keywords() {
        List<String> keywords = new ArrayList<>();
        for (SearchHistoryBean bean : manager.queryHistory(null)) {
            keywords.add(bean.mKeyword);
        }
        return keywords;
    }

    @Test
    public void keywordSearchedAgainMovesToTheTopWithoutASecondRow() {
        save("physics", 1000001);
        save("history", 1000002);
        save("physics", 1000003);
        assertEquals(List.of("physics", "history"), keywords());
        assertEquals(1, manager.countByKeyword("physics"));
        assertEquals(0, manager.countByKeyword(""));
        assertEquals(0, manager.countByKeyword("chemistry"));
    }

    @Test
    public void eleventhKeywordDropsTheOldestAndClearingEmptiesTheList() {
        for (int i = 0; i < 11; i++) {
            save("word" + i, 1000000 + i);
        }
        List<String> kept = keywords();
        assertEquals(10, kept.size());
        assertEquals("word10", kept.get(0));
        assertEquals("word1", kept.get(9));

        manager.getTotalCount();
        assertEquals(0, keywords().size());
    }
}
