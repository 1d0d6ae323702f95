package com.baidu.wkcircle.index.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circle home's hot search list. */
@RunWith(RobolectricTestRunner.class)
public class IndexHotListAdapterTest {

    @Test
    public void aHotQueryWithoutAFlagShowsItsNameAndNoTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndexHomeEntity.DataBean.QueryListBean query = new IndexHomeEntity.DataBean.QueryListBean();
        query.name = "考研英语";
        IndexHotListAdapter adapter = new IndexHotListAdapter(activity, List.of(query), null);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("考研英语", ((TextView) holder.itemView.findViewById(R.id.tv_doc_name)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.iv_doc_tag).getVisibility());
    }
}
