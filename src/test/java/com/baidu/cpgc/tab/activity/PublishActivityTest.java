package com.baidu.cpgc.tab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import app.account.ServiceRegistry;
import com.baidu.chengpian.R;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The forum publish page, opened by the forum module's routeWithParams with the route's params. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private static Intent route(HashMap<String, String> params) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getLoginManager().routeWithParams(caller, params);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static PublishActivity open(Intent intent) {
        assertNotNull(intent);
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        PublishActivity page = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aVideoMomentShowsItsCoverWithThePlayIconAndAsksBeforeLeaving() {
        HashMap<String, String> params = new HashMap<>();
        params.put("momentType", "2");
        params.put("imagePath", "/sdcard/cover.jpg");
        params.put("playUrl", "https://video.example/v.mp4");
        params.put("content", "我的视频");
        params.put("maxInput", "50");
        PublishActivity page = open(route(params));
        assertEquals(2, page.momentType);
        assertEquals(50, page.maxInputLength);
        assertEquals("我的视频", ((EditText) page.findViewById(R.id.publish_edittext)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_part).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_icon).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_picture).getVisibility());

        // The page's clicks share one 500 ms debounce with every other screen's: an earlier test's tap must not count.
        com.baidu.chengpian.uniformcomponent.utils.ClickUtils3.lastClickTimeA = 0L;
        page.findViewById(R.id.backbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
    }

    @Test
    public void aVideoMomentWithoutAPlayUrlOpensNothing() {
        HashMap<String, String> params = new HashMap<>();
        params.put("momentType", "2");
        params.put("imageUrl", "https://img.example/c.jpg");
        assertNull(route(params));
    }

    @Test
    public void anEmptyDraftLeavesAtOnce() {
        HashMap<String, String> params = new HashMap<>();
        params.put("momentType", "1");
        PublishActivity page = open(route(params));
        assertEquals(1, page.momentType);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
