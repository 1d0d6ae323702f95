package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The knowledge entry page, opened by startDetailActivity with one recognised entry. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailsActivityTest {

    @Test
    public void showsTheEntryNameAndStartsWithoutTheEmptyView() {
        EntBinList.EntBin entry = new EntBinList.EntBin();
        entry.entUuid = "e1";
        entry.entName = "光合作用";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeDetailsActivity.startDetailActivity(host, entry);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        KnowledgeDetailsActivity activity = Robolectric.buildActivity(KnowledgeDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e1", activity.entUuid);
        assertEquals("光合作用", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }
}
