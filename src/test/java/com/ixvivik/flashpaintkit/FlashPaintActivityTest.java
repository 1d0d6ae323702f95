package com.ixvivik.flashpaintkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The flash-paint page, opened the way YXAPI.openFlashPaint opens it: domain set, then open. */
@RunWith(RobolectricTestRunner.class)
public class FlashPaintActivityTest {
    private static FlashPaintActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        FlashPaintActivity.setDomainName("");
        FlashPaintActivity.open(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashPaintActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        FlashPaintActivity page = Robolectric.buildActivity(FlashPaintActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void itLoadsTheHomePageWithoutTheTopBarAndBackBeforeLoadingCloses() {
        FlashPaintActivity page = open();
        assertEquals("https://studio.example/flashDrawing", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.topBar.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutANetworkItSaysSoAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FlashPaintActivity page = open();
        assertEquals("https://studio.example/flashDrawing", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(ShadowToast.showedToast(page.getString(R.string.network_error)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPictureFromThePickerReachesThePageAsOneLineOfBase64() {
        FlashPaintActivity page = open();
        // 300 bytes make 400 base64 characters, more than the 76 of one wrapped line.
        byte[] picture = new byte[300];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(page.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        Intent result = new Intent().putExtra("jsonString", "[{\"path\":\"" + uri + "\"}]");
        page.onActivityResult(FlashPaintActivity.REQUEST_PICK_PHOTO, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("getImagePickerResult('data:image/jpeg;base64," + Base64.encodeToString(picture, Base64.NO_WRAP) + "')",
                shadowOf(page.webView).getLastEvaluatedJavascript());
    }
}
