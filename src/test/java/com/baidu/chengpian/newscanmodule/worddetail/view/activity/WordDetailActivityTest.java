package com.baidu.chengpian.newscanmodule.worddetail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.knowledge.KnowledgeCallback;
import app.worddetail.DocListCallback;
import app.worddetail.KnowledgePresenter;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import java.util.ArrayList;
import java.util.List;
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

    @Test
    public void aFailedDocPageEndsTheListOrShowsTheEmptyLayout() {
        List<String> calls = new ArrayList<>();
        KnowledgePresenter presenter = new KnowledgePresenter(new KnowledgeCallback() {
            @Override public void onEmptyLayoutShow() { calls.add("empty layout"); }
            @Override public void onEmptyDocData() { calls.add("no more docs"); }
        });
        new DocListCallback(presenter, 0).onFailure(500, "");
        new DocListCallback(presenter, 2).onFailure(0, "timeout");
        assertEquals(List.of("empty layout", "no more docs"), calls);
    }
}
