/*
 * Binds a reply row on the secondary comment screen, reusing the top-level comment layout with its
 * nested reply list hidden. config accepts only WkCircleSecondaryCommentBean.DataBean.ListBean and
 * fills the avatar, name, owner badge, time, praise, body and delete button. It draws the body
 * text itself rather than through bindContent. Praise and delete go to inherited helpers, and the
 * delete helper always receives status 0, whatever the bean's status is.
 */
package com.baidu.wkcircle.detail.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;
import com.baidu.wkcircle.detail.view.WkCircleDetailCommentTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timeformat.MediaBinder;

import imageloader.ImageLoader;

public class WkCircleDetailSecondaryCommentItemHolder extends WkCircleDetailBaseCommentItemHolder {

    public WkCircleDetailSecondaryCommentItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static WkCircleDetailSecondaryCommentItemHolder create(ViewGroup parent) {
        return new WkCircleDetailSecondaryCommentItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_circle_detail_comment_item, parent, false));
    }

    @Override
    public void config(Object data) {
        if (data instanceof WkCircleSecondaryCommentBean.DataBean.ListBean) {
            WkCircleSecondaryCommentBean.DataBean.ListBean bean = (WkCircleSecondaryCommentBean.DataBean.ListBean) data;
            ImageLoader.getInstance().displayImage(itemView.getContext(), bean.avatar, R.mipmap.ic_default_head, (ImageView) itemView.findViewById(R.id.circle_detail_comment_info_avatar));
            ((TextView) itemView.findViewById(R.id.circle_detail_comment_info_title)).setText(bean.uName);
            View ownerIcon = itemView.findViewById(R.id.circle_detail_comment_info_is_owner);
            if (bean.isCircleOwner) {
                ownerIcon.setVisibility(View.VISIBLE);
            } else {
                ownerIcon.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.circle_detail_comment_time)).setText(MediaBinder.formatTime(bean.createTime));
            bindPraise(bean.isZan, bean.zanCount, bean.replyId, bean);
            // The shared layout contains a nested reply list that reply rows never use, so it is
            // hidden on every bind.
            itemView.findViewById(R.id.circle_detail_comment_list_layout).setVisibility(View.GONE);
            // Only the first comment hides the bottom background strip.
            if (bean.firstComment) {
                itemView.findViewById(R.id.circle_detail_comment_bottom_bg).setVisibility(View.GONE);
            }
            WkCircleDetailCommentTextView commentInfoContent = itemView.findViewById(R.id.circle_detail_comment_info_content);

            // Status 4 replaces the body with the circle_deleted string in grey #999999 and hides
            // the praise layout. Any other status shows the decoded text in text_222 and shows the
            // praise layout again, since a recycled row may have hidden it.
            if (bean.status == 4) {
                commentInfoContent.setText(R.string.circle_deleted);
                commentInfoContent.setTextColor(Color.parseColor("#999999"));
                itemView.findViewById(R.id.circle_detail_comment_praise_layout).setVisibility(View.GONE);
            } else {
                try {
                    // If UTF-8 decoding throws, the row keeps its previous text, colour and praise
                    // visibility.
                    String content = URLDecoder.decode(bean.content, "UTF-8");
                    // For the first comment, replyToUname is the leading name. A later reply
                    // instead gets a fixed reply prefix joined directly to replyToUname, or the
                    // prefix alone when replyToUname is null.
                    if (bean.firstComment) {
                        commentInfoContent.setCommentText(bean.replyToUname, null, content);
                    } else {
                        if (bean.replyToUname == null) {
                            commentInfoContent.setCommentText("回复", null, content);
                        } else {
                            commentInfoContent.setCommentText("回复" + bean.replyToUname, null, content);
                        }
                    }
                    commentInfoContent.setTextColor(itemView.getContext().getResources().getColor(R.color.text_222));
                    itemView.findViewById(R.id.circle_detail_comment_praise_layout).setVisibility(View.VISIBLE);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            bindDeleteButton(itemView.getContext(), bean.deletable, 0, bean.replyId);
        }
    }
}
