package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.baidu.passport.sapi2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in SDK's plain web page (agreements, help) in its own process. */
@RunWith(RobolectricTestRunner.class)
public class RemoteProcessWebviewActivityTest {
    private RemoteProcessWebviewActivity open(boolean bottomBack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteProcessWebviewActivity.class)
                .putExtra(RemoteProcessWebviewActivity.EXTRA_EXTERNAL_TITLE, "User agreement")
                .putExtra(RemoteProcessWebviewActivity.EXTRA_EXTERNAL_URL, "https://agreement.example/terms")
                .putExtra(RemoteProcessWebviewActivity.EXTRA_SHOW_BOTTOM_BACK, bottomBack);
        RemoteProcessWebviewActivity activity =
                Robolectric.buildActivity(RemoteProcessWebviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheTitleAndLoadsThePage() {
        RemoteProcessWebviewActivity activity = open(false);
        assertEquals("User agreement", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://agreement.example/terms", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_btn_left_iv).getVisibility());

        activity.findViewById(R.id.title_btn_left_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withABottomBackBarTheTitleBackIsHiddenAndTheBarCloses() {
        RemoteProcessWebviewActivity activity = open(true);
        assertEquals(View.GONE, activity.findViewById(R.id.title_btn_left_iv).getVisibility());
        View bottomBack = activity.findViewById(R.id.sapi_bottom_back_single_btn);
        assertNotNull(bottomBack);
        bottomBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
