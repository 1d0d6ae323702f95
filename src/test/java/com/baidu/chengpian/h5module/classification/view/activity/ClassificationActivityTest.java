package com.baidu.chengpian.h5module.classification.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category screen: its list asks for the categories of the intent's URL; the list gains a header per parent. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationActivityTest {
    private static ClassificationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassificationActivity.class);
        intent.putExtra("requestUrl", "https://example.com/category?id=3");
        ClassificationActivity page = Robolectric.buildActivity(ClassificationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static WenkuCategoryItem item(String name, String parent) {
        WenkuCategoryItem item = new WenkuCategoryItem();
        item.mCName = name;
        item.mCParentName = parent;
        return item;
    }

    @Test
    public void screenShowsBothListsAndBackCloses() {
        ClassificationActivity page = open();
        assertEquals("https://example.com/category?id=3", page.requestUrl);
        assertSame(page.categoryAdapter, page.categoryList.getAdapter());
        assertSame(page.navigationAdapter, page.navigationList.getAdapter());
        page.findViewById(R.id.classification_back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void updateDataPutsAHeaderBeforeEachParentGroup() {
        ClassificationActivity page = open();
        List<com.baidu.chengpian.uniformcomponent.model.WenkuItem> data = new ArrayList<>();
        data.add(item("A", "p1"));
        data.add(item("B", "p1"));
        data.add(item("C", "p2"));
        page.updateData(data);

        assertEquals(5, data.size());
        WenkuCategoryItem first = (WenkuCategoryItem) data.get(0);
        WenkuCategoryItem second = (WenkuCategoryItem) data.get(3);
        assertEquals(1, first.type);
        assertEquals(0, first.navigationPosition);
        assertEquals(1, second.type);
        assertEquals(3, second.navigationPosition);
        assertTrue(((WenkuCategoryItem) data.get(1)).leftRight);
        assertFalse(((WenkuCategoryItem) data.get(2)).leftRight);
        assertTrue(((WenkuCategoryItem) data.get(4)).leftRight);
        assertEquals(5, page.categoryAdapter.getItemCount());
        assertEquals(2, page.navigationAdapter.getItemCount());
    }

    @Test
    public void failedLoadShowsTheErrorViewAndATapRetries() {
        ClassificationActivity page = open();
        page.presenter.onCategoryListLoadFailed(null);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
        page.emptyView.performClick();
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertEquals(View.VISIBLE, page.loadingLayout.getVisibility());
    }
}
