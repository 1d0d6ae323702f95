package com.baidu.datalib.tab.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The edit bar under the list of edited documents. */
@RunWith(RobolectricTestRunner.class)
public class WkDataLibEditBottomViewTest {
    private static SelectedItemEntity doc(String id) {
        SelectedItemEntity doc = new SelectedItemEntity();
        doc.id = id;
        doc.checked = true;
        doc.selectedItemType = SelectedItemEntity.TYPE_EDIT_DOC;
        return doc;
    }

    @Test
    public void selectingAllEditedDocsFirstOffersDeleteForAll() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkDataLibEditBottomView bar = new WkDataLibEditBottomView(host);
        // "Select all" before any single document was ticked.
        SelectedItemEntity all = new SelectedItemEntity();
        all.checked = true;
        all.isSelectAll = true;
        all.allList = Arrays.asList(doc("a"), doc("b"));
        all.selectedCount = 2;
        bar.setSelectedCount(all, 0, 5, "edit_doc");

        assertEquals(View.VISIBLE, bar.editDocToolsLayout.getVisibility());
        assertEquals(1, bar.toolAdapter.data.size());
        assertEquals(6, bar.toolAdapter.data.get(0).position);
        assertEquals(2, bar.toolAdapter.data.get(0).total);
    }
}
