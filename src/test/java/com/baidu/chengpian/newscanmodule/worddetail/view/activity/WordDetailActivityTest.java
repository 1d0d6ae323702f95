package com.baidu.chengpian.newscanmodule.worddetail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recognised-words page, opened by startDetailActivity with the words in a bundle. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    @Test
    public void showsAtMostEightOfTheRecognisedWords() {
        ArrayList<EntBinList.EntBin> words = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            EntBinList.EntBin word = new EntBinList.EntBin();
            word.entUuid = "u" + i;
            word.entName = "词" + i;
            words.add(word);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WordDetailActivity.startDetailActivity(host, words);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        WordDetailActivity activity = Robolectric.buildActivity(WordDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("词0", activity.dataModel.getEntBins().get(0).entName);
        assertEquals(8, activity.wordListLayout.getChildCount());
    }
}
