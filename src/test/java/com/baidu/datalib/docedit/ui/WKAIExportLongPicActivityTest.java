package com.baidu.datalib.docedit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.datalib.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exporting a document as one long picture: the page that draws it, or a picture already made, then the share bar. */
@RunWith(RobolectricTestRunner.class)
public class WKAIExportLongPicActivityTest {

    private static Intent startedBy(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKAIExportLongPicActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aPptPreviewLoadsTheExportPageForTheDocumentAndGivesUpAfterTenSeconds() {
        Intent intent = startedBy(host -> WKAIExportLongPicActivity.startWithUrl(host, null, "{}",
                WKAIExportLongPicActivity.FROM_PPT_PREVIEW, "d7", "方案"));
        WKAIExportLongPicActivity activity = Robolectric.buildActivity(WKAIExportLongPicActivity.class, intent).setup().get();
        assertEquals(WKAIExportLongPicActivity.LOAD_URL_PPT + "&docId=d7&title=方案",
                shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error_view).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureAlreadyMadeIsShownAndAMissingOneClosesTheScreen() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        Intent intent = startedBy(host -> WKAIExportLongPicActivity.startWithFile(host, picture.getAbsolutePath(), "doc"));
        WKAIExportLongPicActivity activity = Robolectric.buildActivity(WKAIExportLongPicActivity.class, intent).setup().get();
        String page = shadowOf(activity.getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("src=file://" + picture.getAbsolutePath()));
        assertFalse(activity.isFinishing());

        Intent missing = startedBy(host -> WKAIExportLongPicActivity.startWithFile(host,
                new File(picture.getParentFile(), "gone.png").getAbsolutePath(), "doc"));
        WKAIExportLongPicActivity closed = Robolectric.buildActivity(WKAIExportLongPicActivity.class, missing).setup().get();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void aPictureAlreadyMadeStaysOpenPastTheLoadTimeout() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "made.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        Intent intent = startedBy(host -> WKAIExportLongPicActivity.startWithFile(host, picture.getAbsolutePath(), "doc"));
        WKAIExportLongPicActivity activity = Robolectric.buildActivity(WKAIExportLongPicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAPageToLoadTheErrorViewShowsAndBackCloses() {
        Intent intent = startedBy(host -> WKAIExportLongPicActivity.startWithUrl(host, null, "{}", "doc_edit", null, null));
        WKAIExportLongPicActivity activity = Robolectric.buildActivity(WKAIExportLongPicActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        activity.findViewById(R.id.tv_back_dismiss).performClick();
        assertTrue(activity.isFinishing());
    }
}
