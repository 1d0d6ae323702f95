package com.baidu.cpnewworks.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The works page's document rows. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentListAdapterTest {

    @Test
    public void aFinishedDocumentWithoutACoverShowsNoLoadingOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyDocumentListAdapter adapter = new MyDocumentListAdapter(activity, null);
        WorksListEntity.ListEntity doc = new WorksListEntity.ListEntity();
        doc.title = "周报";
        doc.status = 1;
        List<WorksItemHolder> items = new ArrayList<>();
        items.add(new WorksItemHolder(1, doc));
        adapter.setData(items);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals(View.GONE, MyDocumentListAdapter.DocumentViewHolder
                .getCoverLoading((MyDocumentListAdapter.DocumentViewHolder) holder).getVisibility());
    }
}
