package com.baidu.chengpian.debugtool.wktools.configjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The config viewer, opened from the floating debug menu: a Sula tab of cloud configs and a small-flow tab. */
@RunWith(RobolectricTestRunner.class)
public class DebugJsonActivityTest {
    private DebugJsonActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugJsonActivity.class);
        DebugJsonActivity activity = Robolectric.buildActivity(DebugJsonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheSulaAndSmallFlowTabsWithOnePagePerCloudConfig() {
        DebugJsonActivity activity = open();
        assertEquals(2, activity.mTabLayout.getTabCount());
        assertEquals("Sula", activity.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("小流量", activity.mTabLayout.getTabAt(1).getText().toString());

        DebugJsonFragment sula = (DebugJsonFragment) activity.mAdapter.getItem(0);
        assertFalse(sula.mSulaJsonList.isEmpty());
        assertEquals(sula.mSulaJsonList.size(), sula.mAdapter.getCount());
        assertEquals(sula.mSulaJsonList.size(), sula.mTabLayout.getTabCount());
    }

    @Test
    public void aMissingCloudConfigGivesItsPageNoData() {
        DebugJsonActivity activity = open();
        DebugJsonFragment sula = (DebugJsonFragment) activity.mAdapter.getItem(0);
        // The AIGC config is the one whose text is rewritten; with no config it is passed on as it is.
        int aigc = -1;
        for (int i = 0; i < sula.mSulaJsonList.size(); i++) {
            if ("WKAppAIGC".equals(sula.mSulaJsonList.get(i).config)) {
                aigc = i;
            }
        }
        assertTrue(aigc >= 0);
        Bundle args = sula.mAdapter.getItem(aigc).getArguments();
        assertNull(args.getString(DebugJsonPage.EXTRA_DATA));
        assertTrue(args.getBoolean(DebugJsonPage.EXTRA_IS_SULA));

        Fragment smallFlow = activity.mAdapter.getItem(1);
        assertTrue(smallFlow instanceof DebugJsonPage);
        assertNull(smallFlow.getArguments().getString("data"));
    }
}
