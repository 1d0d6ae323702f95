package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** "My job" in the user centre: the saved job is shown chosen, offline with the stored job list. */
@RunWith(RobolectricTestRunner.class)
public class MyJobSelectActivityTest {
    @Before
    public void offline() {
        ThreadPoolManager.initIfAbsent(RuntimeEnvironment.getApplication());
        JobSelectPresenterTest.offlineWithStoredConfig(JobSelectPresenterTest.CONFIG);
    }

    private static PrefsStore prefs() {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
    }

    private MyJobSelectActivity open(String savedJob) {
        prefs().commitString("job_select_default", savedJob);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJobSelectActivity.class);
        MyJobSelectActivity activity = Robolectric.buildActivity(MyJobSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theSavedJobIsShownChosenInItsOpenGroup() {
        MyJobSelectActivity activity = open("Teacher-Art");
        assertEquals("我的职业", activity.titleView.getText().toString());
        assertEquals(2, activity.adapter.getGroupCount());
        assertEquals(0, activity.adapter.selectedGroup);
        assertEquals(1, activity.adapter.selectedChild);
        assertTrue(activity.jobListView.isGroupExpanded(0));
        assertTrue(activity.submitButton.isEnabled());
    }

    @Test
    public void aSavedJobNoLongerListedLeavesOnlyItsGroupChosen() {
        MyJobSelectActivity activity = open("Teacher-Physics");
        assertEquals(0, activity.adapter.selectedGroup);
        assertEquals(-1, activity.adapter.selectedChild);
        assertFalse(activity.jobListView.isGroupExpanded(0));
        assertTrue(activity.submitButton.isEnabled());
    }

    @Test
    public void withNothingSavedSubmitStaysOffAndBackCloses() {
        MyJobSelectActivity activity = open("");
        assertEquals(-1, activity.adapter.selectedGroup);
        assertFalse(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submittingKeepsTheChosenJob() {
        MyJobSelectActivity activity = open("Teacher-Art");
        activity.findViewById(R.id.my_job_submit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Teacher-Art", prefs().getString("job_select_default", ""));
    }
}
