package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.LocalApiServer;

/** The knowledge entry page, opened by startDetailActivity with one recognised entry. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailsActivityTest {

    @Test
    public void showsTheEntryNameAndStartsWithoutTheEmptyView() throws Exception {
        // The server holds its answers until the checks are done, so no failed request shows the empty view.
        CountDownLatch checked = new CountDownLatch(1);
        try (LocalApiServer server = new LocalApiServer(path -> {
            try {
                checked.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return null;
        })) {
            try {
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
            } finally {
                checked.countDown();
            }
        }
    }

    @Test
    public void aFailedFirstDocPageShowsTheEmptyView() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> null)) {
            EntBinList.EntBin entry = new EntBinList.EntBin();
            entry.entUuid = "e1";
            entry.entName = "光合作用";
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            KnowledgeDetailsActivity.startDetailActivity(host, entry);
            KnowledgeDetailsActivity activity = Robolectric.buildActivity(KnowledgeDetailsActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 200 && activity.emptyView.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(server.paths().toString(), server.paths().contains("/naapi/doc/getdocsbyentuuid"));
            assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        }
    }
}
