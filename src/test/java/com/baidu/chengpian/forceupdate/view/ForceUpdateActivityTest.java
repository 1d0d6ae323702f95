package com.baidu.chengpian.forceupdate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import app.actions.UpdateManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forced-update screen, started by UpdateManager.startForceUpdateActivity. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateActivityTest {
    private static ForceUpdateActivity start(String title) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager.getInstance().startForceUpdateActivity(caller, title, "修复了若干问题", "http://127.0.0.1:1/app.apk", "abc123");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
    }

    @Test
    public void showsTheNewVersionAndCannotBeDismissedWithBack() {
        ForceUpdateActivity page = start("发现新版本 9.9");
        assertEquals("发现新版本 9.9", page.titleView.getText().toString());
        assertEquals("修复了若干问题", page.contentView.getText().toString());
        assertEquals("abc123", page.fileMd5);
        assertEquals(100, page.progressBar.getMax());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
    }

    @Test
    public void emptyTitleFallsBackToTheUpgradeTip() {
        ForceUpdateActivity page = start("");
        assertEquals(page.getString(service.appupgrade.R.string.upgrade_tip), page.titleView.getText().toString());
    }

    @Test
    public void downloadLocksTheButtonUntilAFailureOffersARetry() {
        ForceUpdateActivity page = start("t");
        page.bottomButton.performClick();
        assertEquals("下载中", page.bottomButton.getText().toString());
        assertFalse(page.bottomButton.isClickable());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());

        page.downloadCallback.onFailure(-1, "offline");
        assertEquals("重新下载", page.bottomButton.getText().toString());
        assertTrue(page.bottomButton.isClickable());
    }

    @Test
    public void progressIsShownInWholePercent() {
        ForceUpdateActivity page = start("t");
        ApkDownloadCallback callback = (ApkDownloadCallback) page.downloadCallback;
        callback.onProgress(512, 2048);
        assertEquals(25, page.progressBar.getProgress());
        assertEquals(25, callback.lastProgress);
        callback.onProgress(2047, 2048);
        assertEquals(99, page.progressBar.getProgress());
    }
}
