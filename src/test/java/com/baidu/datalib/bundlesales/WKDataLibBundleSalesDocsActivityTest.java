package com.baidu.datalib.bundlesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.datalib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A bundle of documents on sale: the pack's name over its documents, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibBundleSalesDocsActivityTest {

    @Test
    public void showsThePackNameAndItsEmptyStateWhenNothingLoadsThenClosesOnBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibBundleSalesDocsActivity.startBundleSalesDocsActivity(host, "考研资料包", "pack-9", "datalib");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDataLibBundleSalesDocsActivity.class.getName(), started.getComponent().getClassName());

        WKDataLibBundleSalesDocsActivity activity =
                Robolectric.buildActivity(WKDataLibBundleSalesDocsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WKDataLibBundleSalesDocsFragment fragment = (WKDataLibBundleSalesDocsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("pack-9", fragment.packId);
        assertEquals("datalib", fragment.from);
        assertEquals("考研资料包", fragment.titleView.getText().toString());
        // Offline the request fails: no documents, and the page says so instead of loading forever.
        for (int i = 0; i < 500 && fragment.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(fragment.dataManager.hasDocs());
        assertTrue(fragment.errorView.getVisibility() == View.VISIBLE || fragment.emptyView.getVisibility() == View.VISIBLE);

        fragment.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
