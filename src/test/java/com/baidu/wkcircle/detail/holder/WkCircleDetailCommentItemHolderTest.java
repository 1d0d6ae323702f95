package com.baidu.wkcircle.detail.holder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A comment row of a circle post, bound again as the list scrolls. */
@RunWith(RobolectricTestRunner.class)
public class WkCircleDetailCommentItemHolderTest {

    private static WkCircleDetailCommentBean.DataBean.ListBean comment(int status, int replies) {
        WkCircleDetailCommentBean.DataBean.ListBean bean = new WkCircleDetailCommentBean.DataBean.ListBean();
        bean.replyId = "r" + status + replies;
        bean.uName = "圈友";
        bean.content = "写得很好";
        bean.status = status;
        bean.isCircleOwner = false;
        bean.childCount = replies;
        bean.childList = new ArrayList<>();
        for (int i = 0; i < Math.min(replies, 2); i++) {
            WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean child =
                    new WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean();
            child.uName = "回复者" + i;
            child.content = "同意";
            bean.childList.add(child);
        }
        return bean;
    }

    @Test
    public void aRowReusedAfterADeletedCommentWithManyRepliesShowsTheNextCommentAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WkCircleDetailCommentItemHolder holder = WkCircleDetailCommentItemHolder.create(new FrameLayout(activity));

        holder.setModel(comment(4, 5));
        holder.setModel(comment(0, 1));

        View more = holder.itemView.findViewById(R.id.circle_detail_more_comment);
        View praise = holder.itemView.findViewById(R.id.circle_detail_comment_praise_layout);
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(more.getVisibility(), praise.getVisibility()));
    }
}
