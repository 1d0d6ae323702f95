package com.baidu.datalib.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A folder of the document library: its title in the bar over the folder's documents. */
@RunWith(RobolectricTestRunner.class)
public class WkDataLibFolderDetailActivityTest {

    @Test
    public void opensTheFolderUnderItsTitleAndClosesOnBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkDataLibFolderDetailActivity.startFolderDetailActivity(host,
                WkDataLibFolderDetailActivity.PAGE_TYPE_CUSTOM, "我的文件夹", "folder-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WkDataLibFolderDetailActivity.class.getName(), started.getComponent().getClassName());

        WkDataLibFolderDetailActivity activity =
                Robolectric.buildActivity(WkDataLibFolderDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WkDataLibFolderDetailActivity.PAGE_TYPE_CUSTOM, activity.pageType);
        assertEquals("folder-1", activity.customFolderId);
        assertEquals("我的文件夹", activity.navBar.titleView.getText().toString());
        assertEquals("d_folder", WkDataLibFolderDetailActivity.getPageTypeStr(activity.pageType));

        activity.navBar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDownloadNoticesCloseButtonHidesTheNotice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkDataLibFolderDetailActivity.startFolderDetailActivity(host,
                WkDataLibFolderDetailActivity.PAGE_TYPE_DOWNLOAD, "我的下载", "");
        WkDataLibFolderDetailActivity activity = Robolectric.buildActivity(WkDataLibFolderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.downloadNoticeLayout.getVisibility());
        int deleteBar = activity.deleteContainer.getVisibility();

        activity.downloadNoticeClose.performClick();
        assertEquals(View.GONE, activity.downloadNoticeLayout.getVisibility());
        assertEquals(deleteBar, activity.deleteContainer.getVisibility());
    }
}
