package com.baidu.datalib.list.adapter;

import static org.junit.Assert.assertEquals;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data library list with its VIP card and recommend row, in and out of edit mode. */
@RunWith(RobolectricTestRunner.class)
public class WkDataLibListAdapterTest {

    @Test
    public void leavingEditModeShowsTheRecommendRowOnce() {
        int tab = WKConfig.getInstance().tabIndex;
        WKConfig.getInstance().tabIndex = 2;
        try {
            DataLibItemEntity doc = new DataLibItemEntity();
            doc.docItem = new DocItemEntity();
            VipCardInfo.DataEntity card = new VipCardInfo.DataEntity();
            card.docInfoList = new ArrayList<>(Collections.nCopies(4, (VipCardInfo.DocInfo) null));
            WkDataLibListAdapter adapter = new WkDataLibListAdapter("tag", "key", null, null);
            List<DataLibItemEntity> rows = new ArrayList<>();
            rows.add(doc);
            adapter.setData(rows, new RecommendResponse.Data(), card);

            adapter.setEditStatus(true);
            adapter.setEditStatus(false);

            int recommendRows = 0;
            for (DataLibItemEntity row : adapter.itemList) {
                if (row.itemType == 4) {
                    recommendRows++;
                }
            }
            assertEquals(1, recommendRows);
        } finally {
            WKConfig.getInstance().tabIndex = tab;
        }
    }
}
