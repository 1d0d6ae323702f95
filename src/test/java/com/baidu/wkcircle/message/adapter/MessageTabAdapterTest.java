package com.baidu.wkcircle.message.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a recycled message tab row shows under its title. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabAdapterTest {

    private static MessageTabItemBean item(String type) {
        MessageTabItemBean bean = new MessageTabItemBean();
        bean.type = type;
        bean.title = type;
        return bean;
    }

    @Test
    public void aRowThatShowedRecommendEntriesDropsThemWhenReboundToAnotherRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageListBean.DataBean.ListBean entry = new MessageListBean.DataBean.ListBean();
        entry.title = "推荐";
        MessageTabItemBean recommend = item("recommend");
        recommend.list = Arrays.asList(entry, entry);
        MessageTabItemBean emptyRecommend = item("recommend");
        emptyRecommend.list = new ArrayList<>();
        List<MessageTabItemBean> items = Arrays.asList(recommend, item("like"), emptyRecommend);
        MessageTabAdapter adapter = new MessageTabAdapter(activity, items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        LinearLayout container = holder.itemView.findViewById(R.id.message_tab_linear);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(2, container.getChildCount());

        adapter.onBindViewHolder(holder, 1);
        assertEquals(0, container.getChildCount());

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(0, container.getChildCount());
    }
}
