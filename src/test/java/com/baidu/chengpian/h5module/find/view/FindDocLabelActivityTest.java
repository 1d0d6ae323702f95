package com.baidu.chengpian.h5module.find.view;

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

/** The find-doc label editor, opened by FindDocLabelActivity.start from the find page. */
@RunWith(RobolectricTestRunner.class)
public class FindDocLabelActivityTest {
    @Test
    public void startShowsTheLabelListsAndBackCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FindDocLabelActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FindDocLabelActivity.class.getName(), intent.getComponent().getClassName());
        FindDocLabelActivity page = Robolectric.buildActivity(FindDocLabelActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView userList = page.findViewById(R.id.find_label_user_list);
        assertNotNull(userList.getAdapter());
        assertNotNull(((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.find_label_add_list)).getAdapter());
        page.findViewById(R.id.find_label_back).performClick();
        assertTrue(page.isFinishing());

    }
}
