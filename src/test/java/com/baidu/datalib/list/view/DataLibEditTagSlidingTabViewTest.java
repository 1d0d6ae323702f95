package com.baidu.datalib.list.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.datalib.list.adapter.DataLibEditTagSlidingTabAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scrolling row of tag tabs follows its adapter. */
@RunWith(RobolectricTestRunner.class)
public class DataLibEditTagSlidingTabViewTest {
    private static EditDocEntity.EditDocTagInfo tag(String name) {
        EditDocEntity.EditDocTagInfo tag = new EditDocEntity.EditDocTagInfo();
        tag.mTagName = name;
        return tag;
    }

    @Test
    public void clearingTheTagsTakesTheirTabsAway() {
        Context context = RuntimeEnvironment.getApplication();
        DataLibEditTagSlidingTabView view = new DataLibEditTagSlidingTabView(context);
        DataLibEditTagSlidingTabAdapter adapter = new DataLibEditTagSlidingTabAdapter(context);
        view.setAdapter(adapter);
        adapter.setTags(Arrays.asList(tag("工作"), tag("学习")));
        assertEquals(2, view.container.getChildCount());

        adapter.setTags(new ArrayList<>());
        assertEquals(0, view.container.getChildCount());
    }
}
