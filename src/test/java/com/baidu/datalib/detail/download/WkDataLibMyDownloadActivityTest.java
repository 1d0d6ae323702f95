package com.baidu.datalib.detail.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.detail.download.fragment.MyDownloadFragment;
import com.baidu.datalib.detail.download.fragment.MyDownloadTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My downloads": the download pager on the tab the launch asked for, and a new folder it opens. */
@RunWith(RobolectricTestRunner.class)
public class WkDataLibMyDownloadActivityTest {

    private WkDataLibMyDownloadActivity start(String tab) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkDataLibMyDownloadActivity.startMyDownloadActivity(host, tab, "mine");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WkDataLibMyDownloadActivity.class.getName(), started.getComponent().getClassName());
        WkDataLibMyDownloadActivity activity =
                Robolectric.buildActivity(WkDataLibMyDownloadActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MyDownloadFragment downloadFragment(WkDataLibMyDownloadActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertTrue(fragment instanceof MyDownloadFragment);
        return (MyDownloadFragment) fragment;
    }

    @Test
    public void showsTheDownloadPagerOnTheRequestedTab() {
        WkDataLibMyDownloadActivity activity = start("1");
        MyDownloadFragment fragment = downloadFragment(activity);
        assertEquals("mine", fragment.getArguments().getString("page_from_key"));
        assertEquals(1, fragment.tabIndex);
        assertEquals(2, fragment.pagerAdapter.getCount());
        assertEquals(1, fragment.viewPager.getCurrentItem());
    }

    @Test
    public void aNewFolderOpensUnderItsNameWithItsId() {
        WkDataLibMyDownloadActivity activity = start("0");
        MyDownloadTabFragment tab = (MyDownloadTabFragment) downloadFragment(activity).pagerAdapter.getFragmentAt(0);
        shadowOf(activity.getApplication()).clearNextStartedActivities();

        // The folder store answers a new folder with its id first, then its name.
        tab.folderAdded("folder-7", "读书笔记");

        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WkDataLibFolderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("folder-7", opened.getStringExtra(WkDataLibFolderDetailActivity.CUSTOM_FOLDER_ID_KEY));
        assertEquals("读书笔记", opened.getStringExtra(WkDataLibFolderDetailActivity.PAGE_TITLE_KEY));
    }
}
