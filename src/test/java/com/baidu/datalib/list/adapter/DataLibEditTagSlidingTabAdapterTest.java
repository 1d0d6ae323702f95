package com.baidu.datalib.list.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag tabs of the edited-documents list. */
@RunWith(RobolectricTestRunner.class)
public class DataLibEditTagSlidingTabAdapterTest {
    private static EditDocEntity.EditDocTagInfo tag(String name) {
        EditDocEntity.EditDocTagInfo tag = new EditDocEntity.EditDocTagInfo();
        tag.mTagName = name;
        return tag;
    }

    @Test
    public void aReusedTabViewSelectsTheTagItNowShows() {
        Context context = RuntimeEnvironment.getApplication();
        DataLibEditTagSlidingTabAdapter adapter = new DataLibEditTagSlidingTabAdapter(context);
        adapter.setTags(Arrays.asList(tag("工作"), tag("学习")));
        List<Integer> picked = new ArrayList<>();
        adapter.setListener(picked::add);
        LinearLayout row = new LinearLayout(context);
        row.addView(adapter.getView(0, null, row));
        row.addView(adapter.getView(1, null, row));

        // A view made for the first tag is handed back for the second one.
        View reused = adapter.getView(1, adapter.getView(0, null, row), row);
        reused.findViewById(R.id.sliding_tabname).performClick();

        assertEquals(1, adapter.selectedPosition);
        assertEquals(Arrays.asList(1), picked);
    }
}
