package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

/**
 * Share dialog for the preview style: the platform rows of the bean and a dismiss icon, which is
 * reported as item -1.
 */
public class H5PreviewShareListDialog extends H5BaseShareDialog {
    public CommonShareBlackListView shareListView;

    public H5PreviewShareListDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean, @Nullable ShareListener shareListener) {
        super(context, shareBean, shareListener);
    }

    public static void dispatchItemClick(H5PreviewShareListDialog dialog, int directType, String type) {
        if (dialog.mOnItemClickListener != null) {
            dialog.mOnItemClickListener.onItemClick(directType);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_preview_share_type_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        shareListView = findViewById(R.id.shareListView);
        shareListView.setData(getDirectTypeListTop(), getDirectTypeListBottom(), new PreviewShareListClickListener(this));
        findViewById(R.id.iv_dismiss).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(-1);
            }
        });
    }
}
