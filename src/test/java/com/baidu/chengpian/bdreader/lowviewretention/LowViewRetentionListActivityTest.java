package com.baidu.chengpian.bdreader.lowviewretention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The list of a folder's little-read documents, with its button to add the folder to the library. */
@RunWith(RobolectricTestRunner.class)
public class LowViewRetentionListActivityTest {
    private static LowViewRetentionListActivity open(Intent intent) {
        return Robolectric.buildActivity(LowViewRetentionListActivity.class, intent).setup().get();
    }

    @Test
    public void defaultStyleOffersToAddTheFolderAndBackCloses() {
        LowViewRetentionListActivity activity = open(
                new Intent(RuntimeEnvironment.getApplication(), LowViewRetentionListActivity.class));
        assertEquals(1, activity.showStyle);
        // Without a book open the page is titled as a folder.
        assertEquals("文件夹", activity.navTitleView.getText().toString());
        assertEquals("添加至资料库", activity.bottomButton.getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipStyleAsksANonMemberToJoinWithTheCallersText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LowViewRetentionListActivity.class)
                .putExtra("mShowStyle", 2);
        assertEquals("立即开通", open(intent).bottomButton.getText().toString());
        intent.putExtra("mBottomBtnStr", "开通会员看全部");
        assertEquals("开通会员看全部", open(intent).bottomButton.getText().toString());
    }

    @Test
    public void vipStyleLeavesNoEventHandlerWhenDestroyedWithoutFinishing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LowViewRetentionListActivity.class)
                .putExtra("mShowStyle", 2);
        ActivityController<LowViewRetentionListActivity> page =
                Robolectric.buildActivity(LowViewRetentionListActivity.class, intent).setup();
        LowViewRetentionListActivity activity = page.get();
        // A rotation destroys the page without finish().
        page.destroy();
        for (EventDispatcher.Handler handler : EventDispatcher.getInstance().mHandlers) {
            assertNotSame(activity, handler.getHandler());
        }
    }
}
