/*
 * Draws the comment count header in two forms. For a secondary list it shows the background view
 * and the secondary-count string. Otherwise it shows the top-level count string. When the row sits
 * in the detail activity, it compares the count with the value cached on the activity's fragment,
 * logs a statistics event if they differ, then stores the new count.
 */
package com.baidu.wkcircle.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.WkCircleDetailActivity;

import model.CommentCountItem;

public class WkCircleDetailCommentCountHolder extends BaseRecyclerViewHolder {

    public static WkCircleDetailCommentCountHolder create(ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view itself.
        return new WkCircleDetailCommentCountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_circle_detail_comment_count_item, parent, false));
    }

    public WkCircleDetailCommentCountHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void config(Object model) {
        // Models of other types leave the view unchanged.
        if (model instanceof CommentCountItem) {
            final CommentCountItem data = (CommentCountItem) model;
            if (data.isSecondary) {
                itemView.findViewById(R.id.circle_detail_comment_count_bg).setVisibility(View.VISIBLE);
                TextView countView = itemView.findViewById(R.id.circle_detail_comment_count_content);
                countView.setText(itemView.getContext().getString(R.string.circle_secondary_comment_count, data.count));
            } else {
                TextView countView = itemView.findViewById(R.id.circle_detail_comment_count_content);
                countView.setText(itemView.getContext().getString(R.string.circle_comment_count, data.count));
                if (itemView.getContext() instanceof WkCircleDetailActivity) {
                    // Example: the cached count is 5 and the row binds with 6, so the event is
                    // logged and 6 is stored. Rebinding with 6 then logs nothing, which keeps
                    // scrolling from logging repeats.
                    if (((WkCircleDetailActivity) (itemView.getContext())).getFragment().commentCount != data.count) {
                        BdStatisticsService.getInstance().logEvent("6792",
                                "act_id", "6792", "quanziID", data.circleId, "dongtaiID", data.dynamicId);
                    }
                    ((WkCircleDetailActivity) (itemView.getContext())).getFragment().commentCount = data.count;
                }

            }
        }
    }
}
