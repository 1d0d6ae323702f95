package com.baidu.chengpian.newcontentmodule.h5view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The audio track's content page, opened by the player with the track's page address and artist as title. */
@RunWith(RobolectricTestRunner.class)
public class H5VoiceActivityTest {
    private static H5VoiceActivity open(String key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5VoiceActivity.class);
        intent.putExtra(key, url);
        intent.putExtra("title", "Ancient poems");
        intent.putExtra("headerType", 112);
        H5VoiceActivity page = Robolectric.buildActivity(H5VoiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void trackPageLoadsItsAddressUnderItsTitle() {
        H5VoiceActivity page = open("url", "https://example.com/h5-business/browse/album?id=3");
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.contains("/h5-business/browse/album?id=3"));
        assertEquals("Ancient poems", page.headerView.getTitleTextView()[0].getText().toString());
        assertFalse(page.isSubjectPage);
    }

    @Test
    public void openUrlStandsInForAMissingUrlAndMarksTheQuestionBank() {
        H5VoiceActivity page = open("openurl", "https://example.com/h5-business/browse/tiku?s=1");
        assertEquals("https://example.com/h5-business/browse/tiku?s=1", page.url);
        assertTrue(page.isSubjectPage);
    }

    @Test
    public void exchangeDialogClosesOnItsClearIcon() {
        H5VoiceActivity page = open("url", "https://example.com/h5-business/browse/album?id=3");
        H5VoiceActivity.invokeShowExchangeVipDialog(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.baidu.chengpian.h5module.R.id.wkiv_clear).performClick();
        assertFalse(dialog.isShowing());
    }
}
