/*
 * Fills the placeholder row shown when the detail list has nothing to display, choosing image,
 * title text and divider from a CircleEmptyState. The state's isComment flag and numeric code are
 * the only inputs, and a state of any other type leaves the row untouched.
 */
package com.baidu.wkcircle.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.wkcircle.R;

import emptystate.CircleEmptyState;

/**
 * 空白页面
 */
public class WkCircleDetailEmptyHolder extends BaseRecyclerViewHolder {

    public WkCircleDetailEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static WkCircleDetailEmptyHolder create(ViewGroup parent) {
        return new WkCircleDetailEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_circle_detail_empty_item, parent, false));
    }

    @Override
    public void config(Object data) {
        if (data instanceof CircleEmptyState) {
            ImageView imageView = itemView.findViewById(R.id.circle_empty_image);
            TextView title = itemView.findViewById(R.id.circle_empty_text);
            View line = itemView.findViewById(R.id.circle_empty_line);
            // circle_empty_view is hidden at the start of each bind and shown again only when
            // isComment is false and code is not 100.
            itemView.findViewById(R.id.circle_empty_view).setVisibility(View.GONE);

            CircleEmptyState emptyState = (CircleEmptyState) data;
            if (emptyState.isComment) {
                line.setVisibility(View.VISIBLE);
            } else {
                if (emptyState.code != 100) {
                    itemView.findViewById(R.id.circle_empty_view).setVisibility(View.VISIBLE);
                }
            }
            // Code 100 gets the comment-empty image and the circle_empty_comment text. Codes -2
            // and -1 get the load-fail image, -2 with a fixed title chosen by isComment and -1
            // with the state's own message. Any other code gets the network-failed image and
            // load_error. Every branch but 100 hides the divider, so a divider turned on for a
            // comment state stays visible only with code 100.
            if (emptyState.code == 100) {
                imageView.setImageResource(R.mipmap.ic_circle_comment_empty);
                title.setText(R.string.circle_empty_comment);
            } else {
                if (emptyState.code == -2) {
                    imageView.setImageResource(R.mipmap.ic_circle_load_fail);
                    if (emptyState.isComment) {
                        title.setText("评论已下线");
                    } else {
                        title.setText("动态已下线");
                    }
                    line.setVisibility(View.GONE);
                } else if (emptyState.code == -1) {
                    imageView.setImageResource(R.mipmap.ic_circle_load_fail);
                    title.setText(emptyState.message);
                    line.setVisibility(View.GONE);
                } else {
                    imageView.setImageResource(R.mipmap.ic_circle_network_failed);
                    title.setText(R.string.load_error);
                    line.setVisibility(View.GONE);
                }
            }
        }
    }

}
