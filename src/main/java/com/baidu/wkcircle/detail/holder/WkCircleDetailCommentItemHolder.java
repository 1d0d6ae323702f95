/*
 * Binds a top-level comment row in the detail list: avatar, name, owner badge, time, nested
 * replies, a more-replies link, decoded body, delete button and praise. config takes an untyped
 * item and does nothing unless it is a WkCircleDetailCommentBean.DataBean.ListBean, so an adapter
 * can hand it any row. The body, delete button and praise go to helpers inherited from
 * WkCircleDetailBaseCommentItemHolder, which get the bean's status and replyId.
 */
package com.baidu.wkcircle.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import com.baidu.wkcircle.detail.view.WkCircleDetailCommentTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timeformat.MediaBinder;

import imageloader.ImageLoader;

public class WkCircleDetailCommentItemHolder extends WkCircleDetailBaseCommentItemHolder {

    public WkCircleDetailCommentItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates wk_circle_detail_comment_item with attachToRoot false, so the RecyclerView adds the
     * row, not the parent.
     */
    public static WkCircleDetailCommentItemHolder create(ViewGroup parent) {
        return new WkCircleDetailCommentItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_circle_detail_comment_item, parent, false));
    }

    @Override
    public void config(Object data) {
        if (data instanceof WkCircleDetailCommentBean.DataBean.ListBean) {
            WkCircleDetailCommentBean.DataBean.ListBean bean = (WkCircleDetailCommentBean.DataBean.ListBean) data;
            ImageLoader.getInstance().displayImage(itemView.getContext(), bean.avatar, R.mipmap.ic_default_head, (ImageView) itemView.findViewById(R.id.circle_detail_comment_info_avatar));
            ((TextView) itemView.findViewById(R.id.circle_detail_comment_info_title)).setText(bean.uName);

            View ownerIcon = itemView.findViewById(R.id.circle_detail_comment_info_is_owner);
            if (bean.isCircleOwner) {
                ownerIcon.setVisibility(View.VISIBLE);
            } else {
                ownerIcon.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.circle_detail_comment_time)).setText(MediaBinder.formatTime(bean.createTime));

            // childList is read without a null check, so the bean must carry a list, which may be
            // empty.
            int count = bean.childList.size();

            View layout = itemView.findViewById(R.id.circle_detail_comment_list_layout);
            LinearLayout contentTextLayout = itemView.findViewById(R.id.circle_detail_content_text);

            TextView moreComment = itemView.findViewById(R.id.circle_detail_more_comment);

            if (count < 1) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                // Holders are recycled, so reply views from an earlier bind are removed first;
                // otherwise a rebound row would stack old replies under new ones. One
                // WkCircleDetailCommentTextView at size 12 is built for each child, so 2 children
                // give 2 lines in list order.
                contentTextLayout.removeAllViews();
                for (int i = 0; i < count; i++) {
                    WkCircleDetailCommentTextView tempLayout = new WkCircleDetailCommentTextView(itemView.getContext());
                    tempLayout.setSize(12);
                    tempLayout.setCommentText(bean.childList.get(i).uName,
                          bean.childList.get(i).replyToUName,
                          bean.childList.get(i).content);
                    contentTextLayout.addView(tempLayout);
                }
            }

            // The link depends on childCount, not on childList size. A childCount of 5 shows it
            // with the circle_more_comment text formatted with 5, and 2 or fewer hides it.
            if (bean.childCount > 2) {
                moreComment.setVisibility(View.VISIBLE);
            } else {
                moreComment.setVisibility(View.GONE);
            }
            moreComment.setText(itemView.getContext().getString(R.string.circle_more_comment, bean.childCount));
            try {
                // content is URL-decoded as UTF-8 first. If decoding throws, bindContent is
                // skipped and the body keeps what it showed before.
                String content = URLDecoder.decode(bean.content, "utf-8");
                bindContent(bean.status, content);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // A null deletable is written back into the bean as false before it is unboxed for
            // bindDeleteButton.
            if (bean.deletable == null) {
                bean.deletable = false;
            }
            bindDeleteButton(itemView.getContext(), bean.deletable, bean.status, bean.replyId);
            bindPraise(bean.isZan, bean.zanCount, bean.replyId, bean);
        }
    }
}
