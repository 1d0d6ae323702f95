package com.baidu.cpcommunity.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.account.ServiceRegistry;
import com.baidu.chengpian.R;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The community publish page, opened by the community module's openWithParams with the route's params. */
@RunWith(RobolectricTestRunner.class)
public class CpPublishActivityTest {
    private static CpPublishActivity open(HashMap<String, String> params) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getThemeManager().openWithParams(caller, params);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CpPublishActivity.class.getName(), next.getComponent().getClassName());
        CpPublishActivity page = Robolectric.buildActivity(CpPublishActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aDraftFromTheRouteIsShownAndBackAsksBeforeLeaving() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", "周末读书");
        params.put("content", "推荐一本书");
        CpPublishActivity page = open(params);
        assertEquals("周末读书", ((EditText) page.findViewById(R.id.et_title)).getText().toString());
        assertEquals("推荐一本书", ((EditText) page.findViewById(R.id.et_content)).getText().toString());

        page.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
    }

    @Test
    public void anEmptyDraftLeavesAtOnce() {
        CpPublishActivity page = open(new HashMap<>());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void clearingTheTitleEmptiesIt() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", "周末读书");
        CpPublishActivity page = open(params);
        page.findViewById(R.id.iv_title_clear).performClick();
        assertEquals("", ((EditText) page.findViewById(R.id.et_title)).getText().toString());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
    @Test
    public void aRoutedVideoMomentShowsTheVideoInsteadOfThePictureSlot() {
        HashMap<String, String> params = new HashMap<>();
        params.put("momentType", "8");
        params.put("coverUrl", "https://img.example/cover.jpg");
        params.put("playUrl", "https://video.example/v.mp4");
        CpPublishActivity page = open(params);
        RecyclerView.Adapter<?> pictures = ((RecyclerView) page.findViewById(R.id.rv_picture)).getAdapter();
        assertEquals(1, pictures.getItemCount());
        assertEquals(2, pictures.getItemViewType(0));
    }
}
