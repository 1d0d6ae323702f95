package com.baidu.cpcommunity.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The drag-to-place comment page that a post's image opens through CircleCommentDragActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class CircleCommentDragActivityTest {
    @Test
    public void showsTheShortenedCommentOnTheImageAndCancelCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityImageEntity image = new CommunityImageEntity();
        image.url = "https://example.invalid/a.jpg";
        image.width = "1000";
        image.height = "500";
        CircleCommentDragActivity.start(caller, "nid-1", "thread-1", "一二三四五六七八九十十一", 2, null, image, 5, "detail");
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(5, started.requestCode);

        CircleCommentDragActivity page = Robolectric.buildActivity(CircleCommentDragActivity.class, started.intent).setup().get();
        assertEquals("nid-1", page.nid);
        assertEquals("thread-1", page.threadId);
        assertEquals("1000", page.imageEntity.width);
        assertEquals(View.VISIBLE, page.dragView.getVisibility());
        assertEquals("一二三四五六七八九十...", ((TextView) page.findViewById(R.id.tv_drag_comment_text)).getText().toString());

        page.findViewById(R.id.tv_cancel).performClick();
        assertTrue(page.isFinishing());
    }
}
