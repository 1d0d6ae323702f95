package com.baidu.chengpian.mydocument.offlinesearch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offline search page, opened from the offline list with startOfflineSearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfflineWenkuSearchActivityTest {
    @Test
    public void typingTurnsCancelIntoSearchAndClearingBringsCancelBackWhichCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OfflineWenkuSearchActivity.startOfflineSearchActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(OfflineWenkuSearchActivity.class.getName(), intent.getComponent().getClassName());
        OfflineWenkuSearchActivity page = Robolectric.buildActivity(OfflineWenkuSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView operate = page.findViewById(R.id.h5_search_operate_text);
        TextView edit = page.findViewById(R.id.h5_search_edit_text_inside);
        edit.setText("合同");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索", operate.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.h5_search_clear_word).getVisibility());

        // "搜索" only turns back into "取消"; it does not close the page.
        operate.performClick();
        assertEquals("取消", operate.getText().toString());
        assertFalse(page.isFinishing());

        edit.setText("合同");
        page.findViewById(R.id.h5_search_clear_word).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", edit.getText().toString());
        assertEquals("取消", operate.getText().toString());
        operate.performClick();
        assertTrue(page.isFinishing());
    }
}
