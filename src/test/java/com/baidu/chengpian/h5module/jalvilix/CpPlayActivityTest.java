package com.baidu.chengpian.h5module.jalvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The story video player, opened by CpPlayActivity.start with the story's document id. */
@RunWith(RobolectricTestRunner.class)
public class CpPlayActivityTest {
    @Test
    public void playerOpensForTheDocumentAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CpPlayActivity.start(host, "doc77", "tok", "works");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CpPlayActivity.class.getName(), intent.getComponent().getClassName());

        CpPlayActivity page = Robolectric.buildActivity(CpPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("doc77", page.docId);
        assertNotNull(page.videoFragment);
        page.findViewById(R.id.cp_video_iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
