/*
 * Shows the black-themed share dialog and picks a one-row or two-row layout depending on whether
 * any second-row platforms survive filtering. Both rows go to the list view, and its item clicks
 * and the close icon are forwarded to the item-click listener set on the base dialog, with a close
 * reported as -1. When the bean asks for the community option, the close icon is hidden and a
 * checkbox is shown whose clicks are logged and whose changes update the bean and are saved.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

public class H5BlackShareListDialog extends H5BaseShareDialog {
    public CommonShareBlackListView shareListView;

    public H5BlackShareListDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean) {
        super(context, shareBean);
    }

    public H5BlackShareListDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean, @Nullable ShareListener shareListener) {
        super(context, shareBean, shareListener);
    }

    @Override
    public int getLayoutResId() {
        // This runs from onCreate before the views exist, so the bottom row is computed here and
        // again in initViews.
        if (getDirectTypeListBottom().isEmpty()) {
            return R.layout.dialog_black_single_share_type_list;
        } else {
            return R.layout.dialog_black_share_type_list;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        shareListView = findViewById(R.id.shareListView);
        shareListView.setData(getDirectTypeListTop(), getDirectTypeListBottom(), this::notifyItemClick);

        ImageView dismissImage = findViewById(R.id.iv_dismiss);
        dismissImage.setOnClickListener(this::notifyDismissClick);
        
        LinearLayout extraShareToCommunityContainer = findViewById(R.id.ll_publish_community_container);
        if (mShareBean.showExtraShareToCommunity) {
            dismissImage.setVisibility(View.GONE);
            
            extraShareToCommunityContainer.setVisibility(View.VISIBLE);
            final CheckBox extraShareToCommunity = findViewById(R.id.cb_community_publish_btn);
            // The state is set before the listeners are attached, so the initial value is neither
            // saved nor logged.
            extraShareToCommunity.setChecked(mShareBean.selectExtraShareToCommunity);
            extraShareToCommunity.setOnClickListener(new CommunityCheckClickListener(this));
            extraShareToCommunity.setOnCheckedChangeListener(new CommunityCheckChangeListener(this));
        }
    }

    public final void notifyItemClick(int directType, String fliter) {
        // Only the type is forwarded, and the second argument is dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(directType);
        }
    }


    // A dismiss click is reported as item -1.
    public final void notifyDismissClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(-1);
        }
    }
}
