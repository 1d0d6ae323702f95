package com.baidu.chengpian.usercenter.focus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The followed-authors list, opened without a network. */
@RunWith(RobolectricTestRunner.class)
public class FocusAuthorListActivityTest {
    @Test
    public void offlineItShowsTheNetworkErrorAndRetryBringsBackTheSpinnerAndBackCloses() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FocusAuthorListActivity page = Robolectric.buildActivity(FocusAuthorListActivity.class,
                new Intent(app, FocusAuthorListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View error = page.findViewById(R.id.focus_result_no_net);
        View loading = page.findViewById(R.id.focus_loading_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("2", FocusAuthorListActivity.getSourceType());

        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());

        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
