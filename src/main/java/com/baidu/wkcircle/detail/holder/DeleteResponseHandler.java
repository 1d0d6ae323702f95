/*
 * Handles the server reply to a comment delete request. A status code of 0 tells the holder's
 * callback that the row was deleted. Any other code shows the server's message as a toast. A parse
 * failure or a transport failure shows a generic failure toast. The loading indicator is hidden on
 * each of these paths.
 */
package com.baidu.wkcircle.detail.holder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.EkCircleDynamicBean;

import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

class DeleteResponseHandler extends JsonCallback{

    private final WkCircleDetailBaseCommentItemHolder holder;
    private final Context context;

    public DeleteResponseHandler(WkCircleDetailBaseCommentItemHolder holder,Context context){
        this.holder = holder;
        this.context = context;
    }
    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            EkCircleDynamicBean dynamicBean = JSON.parseObject(content, EkCircleDynamicBean.class);
            // A bean without a status object throws here and lands in the catch, which shows the
            // generic failure toast.
            if (dynamicBean != null && dynamicBean.status.code == 0) {
                // The data argument is null, so the listener must act on the tag and the delete
                // view id alone.
                WkCircleDetailBaseCommentItemHolder.getDeleteCallback(holder).onItemChildClick(null, (Integer) holder.itemView.getTag(), R.id.circle_detail_comment_delete, null);
            } else if (dynamicBean != null) {
                WenkuToast.showShort(holder.itemView.getContext(), dynamicBean.status.msg);
            }
            // A null bean skips both branches and only clears the loading state.
            holder.hideLoading(context);
        } catch (Exception exception) {
            exception.printStackTrace();
            WenkuToast.showShort(holder.itemView.getContext(), "删除失败，请稍后再试");
            holder.hideLoading(context);
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // The parent's failure handling runs before the toast and before loading is hidden.
        super.onFailure(statusCode, content);
        WenkuToast.showShort(holder.itemView.getContext(), "删除失败，请稍后再试");
        holder.hideLoading(context);
    }
}
