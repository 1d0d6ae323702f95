package com.baidu.datalib.detail.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.folderdetail.FolderDetailState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import services.ServiceLocator;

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

    @Test
    public void aFinishedBatchDownloadOpensThisPageMarkedWithItsSource() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getLocalEntranceService().openLocalEntrance(host, "from_type_download_finish");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WkDataLibMyDownloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("from_type_download_finish", started.getStringExtra("page_from_key"));
        assertEquals(1, started.getIntExtra("page_type", 0));
        assertEquals("0", started.getStringExtra("tab_index"));
    }

    @Test
    public void theEditBarToolsFollowThePageTypeAndTheSelection() {
        WkDataLibMyDownloadActivity activity = start("0");
        MyDownloadTabFragment tab = (MyDownloadTabFragment) downloadFragment(activity).pagerAdapter.getFragmentAt(0);
        assertEquals(MyDownloadTabFragment.PAGE_TYPE_DOWNLOAD, tab.pageType);

        // Downloads with several picked: copy and a counted delete, both enabled.
        List<FolderDetailState> tools = tab.getTools(3);
        assertEquals(2, tools.size());
        assertEquals(8, tools.get(0).position);
        assertFalse(tools.get(0).selected);
        assertEquals(6, tools.get(1).position);
        assertEquals(activity.getString(R.string.edit_delete_count, 3), tools.get(1).title);
        assertEquals(3, tools.get(1).total);
        assertFalse(tools.get(1).selected);

        // Nothing picked: the same two tools, both marked off.
        tools = tab.getTools(0);
        assertEquals(2, tools.size());
        assertTrue(tools.get(0).selected);
        assertTrue(tools.get(1).selected);

        // Collected documents: one picked gives share, move and delete; none gives the plain delete title.
        tab.pageType = MyDownloadTabFragment.PAGE_TYPE_COLLECT;
        tools = tab.getTools(1);
        assertEquals(3, tools.size());
        assertEquals(1, tools.get(0).position);
        assertEquals(7, tools.get(1).position);
        assertEquals(activity.getString(R.string.edit_delete_count, 1), tools.get(2).title);
        assertEquals(activity.getString(R.string.edit_delete), tab.getTools(0).get(1).title);

        // Notes get no tools.
        tab.pageType = MyDownloadTabFragment.PAGE_TYPE_NOTES;
        assertTrue(tab.getTools(2).isEmpty());
    }
}
