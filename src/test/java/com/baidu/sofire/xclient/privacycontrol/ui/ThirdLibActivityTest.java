package com.baidu.sofire.xclient.privacycontrol.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.baidu.sofire.xclient.privacycontrol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list of third-party SDKs shown from the privacy settings: a web page, closed by its back button. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLibActivityTest {
    @Test
    public void showsTheThirdPartyListAndClosesOnBack() {
        ThirdLibActivity activity = Robolectric.buildActivity(ThirdLibActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.privacy_web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://portal.example/pr/ui/third.html?cuid="));
        assertTrue(url, url.contains("&platform=android&appkey="));

        activity.findViewById(R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStepsThroughThePageHistoryFirst() {
        ThirdLibActivity activity = Robolectric.buildActivity(ThirdLibActivity.class).setup().get();
        shadowOf(activity.webView).setCanGoBack(true);
        activity.findViewById(R.id.image_back).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity.webView).getGoBackInvocations() > 0);
    }
}
