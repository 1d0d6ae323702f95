package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import com.baidu.chengpian.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The placeholder screen shown while secondary dex files install. The install task ends the process
 * when done, so it is queued here and never run.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadResActivityTest {
    @Test
    public void showsTheLoadingViewQueuesTheInstallAndIgnoresBack() {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        LoadResActivity page = Robolectric.buildActivity(LoadResActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoadResActivity.class)).setup().get();
        assertEquals(1, queued.size());
        View loading = page.findViewById(R.id.loading);
        assertEquals(loading, page.loadingView);
        assertEquals(View.VISIBLE, loading.getVisibility());

        page.onBackPressed();
        assertFalse(page.isFinishing());
    }
}
