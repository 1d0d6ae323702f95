/*
 * Builds holders for a list that holds only an empty state, a comment count header and secondary
 * comments, reusing the detail screen's holder classes. The numbering differs from the detail
 * adapter: the count holder is case 1 here, not 3, because only three types are registered.
 */
package com.baidu.wkcircle.detail.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerAdapter;
import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailCommentCountHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailEmptyHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailSecondaryCommentItemHolder;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;

import model.CommentCountItem;
import emptystate.CircleEmptyState;

public class WkCircleSecondaryCommentAdapter extends BaseRecyclerAdapter {
    public WkCircleSecondaryCommentAdapter(){
        super();
        // The registration order defines the view type passed to onCreateViewHolder.
        typeList.add(CircleEmptyState.class.getName());
        typeList.add(CommentCountItem.class.getName());
        // Index 2 has no case of its own and is served by the default branch.
        typeList.add(WkCircleSecondaryCommentBean.DataBean.ListBean.class.getName());
    }



    /**
     * 创建 ViewHolder 对象
     */
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cases 0 and 1 follow the two registrations above, and every other view type gets a
        // secondary comment holder.
        switch (viewType) {
            case 0:
                return WkCircleDetailEmptyHolder.create(parent);
            case 1:
                return WkCircleDetailCommentCountHolder.create(parent);
            default:
               return WkCircleDetailSecondaryCommentItemHolder.create(parent);
        }
    }
}
