package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP channel's category tabs, opened with a category id and a title. */
@RunWith(RobolectricTestRunner.class)
public class VipChannelClassifyH5ActivityTest {
    private static VipChannelClassifyH5Activity open(String cid, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipChannelClassifyH5Activity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        intent.putExtra("data", "{}");
        VipChannelClassifyH5Activity page = Robolectric.buildActivity(VipChannelClassifyH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static VipCategoryItem.VipDataEntity entity(String id, String title) {
        VipCategoryItem.VipDataEntity entity = new VipCategoryItem.VipDataEntity();
        entity.mId = id;
        entity.mTitle = title;
        return entity;
    }

    @Test
    public void screenShowsTheTitleAndOpensTheTabOfTheCategoryId() {
        VipChannelClassifyH5Activity page = open("c2", "Exams");
        assertEquals("Exams", page.titleView.getText().toString());
        VipCategoryItem item = new VipCategoryItem();
        item.mList = new ArrayList<>();
        item.mList.add(entity("c1", "One"));
        item.mList.add(entity("c2", "Two"));
        item.mList.add(entity("c3", "Three"));
        page.onLoadClassifyCategory(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.viewPager.getAdapter().getCount());
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals("{}", item.mList.get(0).data);
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void defaultTitleAndAnEmptyCategoryListShowsTheErrorView() {
        VipChannelClassifyH5Activity page = open(null, null);
        assertEquals("VIP会员专享", page.titleView.getText().toString());
        page.emptyView.setVisibility(View.GONE);
        page.onLoadClassifyCategory(new VipCategoryItem());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        page.emptyView.setVisibility(View.GONE);
        page.loadError();
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }
}
