package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import app.threadpool.ThreadPoolManager;
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;
import usercenter.jobselect.JobSelectPresenterTest;

/** The first-run job picker, shown offline with the job list stored from an earlier load. */
@RunWith(RobolectricTestRunner.class)
public class UserJobSelectActivityTest {
    @Before
    public void offline() {
        ThreadPoolManager.initIfAbsent(RuntimeEnvironment.getApplication());
        JobSelectPresenterTest.offlineWithStoredConfig(JobSelectPresenterTest.CONFIG);
        PrefsStore prefs = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
        prefs.commitString("job_select_default", "");
        prefs.commitString("job_select_default_id", "");
        prefs.commitString("job_select_default_name", "");
    }

    private UserJobSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserJobSelectActivity.class);
        UserJobSelectActivity activity = Robolectric.buildActivity(UserJobSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String saved(String key) {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString(key, "");
    }

    @Test
    public void listsTheGroupsAndSubmitWaitsForAChoice() {
        UserJobSelectActivity activity = open();
        ExpandableListView list = activity.findViewById(R.id.user_job_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        View submit = activity.findViewById(R.id.user_job_submit);
        assertFalse(submit.isEnabled());

        submit.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void choosingAJobAndSubmittingSavesItAndCloses() {
        UserJobSelectActivity activity = open();
        ExpandableListView list = activity.findViewById(R.id.user_job_list);
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, new FrameLayout(activity));
        row.findViewById(R.id.tv_job_select_child_2).performClick();
        View submit = activity.findViewById(R.id.user_job_submit);
        assertTrue(submit.isEnabled());

        submit.performClick();

        assertTrue(activity.isFinishing());
        assertEquals("Teacher-Art", saved("job_select_default"));
        assertEquals("12", saved("job_select_default_id"));
        assertEquals("Art teacher", saved("job_select_default_name"));
    }

    @Test
    public void closeLeavesWithoutSaving() {
        UserJobSelectActivity activity = open();
        activity.findViewById(R.id.user_job_select_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", saved("job_select_default"));
    }
}
