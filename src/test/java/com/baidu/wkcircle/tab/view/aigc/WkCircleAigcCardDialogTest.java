package com.baidu.wkcircle.tab.view.aigc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aigc.AigcCardCache;
import android.content.Intent;
import android.view.View;
import com.baidu.chengpian.R;
import com.baidu.wkcircle.index.bean.IndexAigcCardEntity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The writing card sheet that the circle tab's floating view opens, filled from the cached card. */
@RunWith(RobolectricTestRunner.class)
public class WkCircleAigcCardDialogTest {
    @After
    public void clearCache() {
        AigcCardCache.cardData = null;
    }

    private static WkCircleAigcCardDialog open() {
        return Robolectric.buildActivity(WkCircleAigcCardDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), WkCircleAigcCardDialog.class)).setup().get();
    }

    private static IndexAigcCardEntity.DataBean card(String recommendWord, String... words) {
        IndexAigcCardEntity.DataBean data = new IndexAigcCardEntity.DataBean();
        data.recommend = new IndexAigcCardEntity.RecommendBean();
        data.recommend.word = recommendWord;
        data.wordsList = new ArrayList<>();
        for (String word : words) {
            IndexAigcCardEntity.HotWordBean bean = new IndexAigcCardEntity.HotWordBean();
            bean.keyWord = word;
            data.wordsList.add(bean);
        }
        return data;
    }

    @Test
    public void aCachedCardShowsItsWordsPlusTheWritingTagAndATapOutsideCloses() {
        AigcCardCache.cardData = card("写一篇游记", "春天", "读后感");
        WkCircleAigcCardDialog sheet = open();
        assertEquals(View.VISIBLE, sheet.contentLayout.getVisibility());
        assertEquals(View.GONE, sheet.noNetworkLayout.getVisibility());
        assertEquals("写一篇游记", sheet.titleText.getText().toString());
        assertEquals(3, sheet.flowLayout.getChildCount());

        sheet.findViewById(R.id.circle_aigc_card_root_view).performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void withoutACachedCardTheFallbackShowsTheDefaultTitle() {
        WkCircleAigcCardDialog sheet = open();
        assertEquals(View.VISIBLE, sheet.noNetworkLayout.getVisibility());
        assertEquals(View.GONE, sheet.contentLayout.getVisibility());
        assertEquals(sheet.getString(R.string.circle_aigc_card_default_title), sheet.noNetworkTitleText.getText().toString());
    }

    @Test
    public void aCardWithoutWordsShowsItsRecommendationInTheFallback() {
        AigcCardCache.cardData = card("写一首诗");
        WkCircleAigcCardDialog sheet = open();
        assertEquals(View.VISIBLE, sheet.noNetworkLayout.getVisibility());
        assertEquals("写一首诗", sheet.noNetworkTitleText.getText().toString());
    }
}
