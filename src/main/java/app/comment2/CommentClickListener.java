/*
 * Binds an adapter and one comment bean to a view, so a click hands both, with the clicked view,
 * to the adapter's static dispatchClick. The fields are fixed at construction, so each listener
 * serves exactly one bean.
 */
package app.comment2;

import android.view.View;

import com.baidu.cpcommunity.comment.adapter.CommunityRecCommentAdapter;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;

public final class CommentClickListener implements View.OnClickListener {
    public final CommunityRecCommentAdapter adapter;
    public final CommunityRecCommentListEntity.RecCommentBean bean;

    public CommentClickListener(CommunityRecCommentAdapter adapter, CommunityRecCommentListEntity.RecCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        CommunityRecCommentAdapter.dispatchClick(adapter, bean, v);
    }
}
