/*
 * Maps each row model on the circle detail screen to the ViewHolder that draws it. The constructor
 * registers five model class names in typeList, and onCreateViewHolder turns a view type integer
 * into a holder through each holder's static create factory. A type's position in typeList and its
 * case number must stay aligned: CommentCountItem is fourth, index 3, so case 3 builds the count
 * holder. Adding, removing or reordering a registration without matching the switch would bind
 * models to the wrong holder.
 */
package com.baidu.wkcircle.detail.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerAdapter;
import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailCommentCountHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailCommentItemHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailEmptyHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailSecondaryCommentItemHolder;
import com.baidu.wkcircle.detail.holder.WkCircleDetailUserInfoHolder;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;

import model.CommentCountItem;
import emptystate.CircleEmptyState;

public class WkCircleDetailAdapter extends BaseRecyclerAdapter {
    public WkCircleDetailAdapter(){
        super();
        // The registration order defines the view type passed to onCreateViewHolder.
        typeList.add(CircleEmptyState.class.getName());
        // Index 1 is the user info block, matched by case 1.
        typeList.add(WkCircleDetailUserInfoBean.DataBean.class.getName());
        // Index 2 is a top-level comment and index 4 below is a secondary comment.
        typeList.add(WkCircleDetailCommentBean.DataBean.ListBean.class.getName());
        typeList.add(CommentCountItem.class.getName());
        typeList.add(WkCircleSecondaryCommentBean.DataBean.ListBean.class.getName());
    }

    /**
     * 创建 ViewHolder 对象
     */
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value outside 0 to 3 falls to default, so index 4 and any unregistered type both get
        // the secondary comment holder.
        switch (viewType) {
            case 0:
                return WkCircleDetailEmptyHolder.create(parent);
            case 1:
                return WkCircleDetailUserInfoHolder.create(parent);
            case 2:
                return WkCircleDetailCommentItemHolder.create(parent);
            case 3:
                return WkCircleDetailCommentCountHolder.create(parent);
            default:
               return WkCircleDetailSecondaryCommentItemHolder.create(parent);
        }
    }
}
