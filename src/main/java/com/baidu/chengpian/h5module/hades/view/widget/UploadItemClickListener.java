/*
 * Reacts to taps on uploaded-file items. A tap on an item with a document status asks the layout
 * to hide the keyboard if needed, then hands the item to handleUploadItemClick.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.hades.view.adapter.AigcUploadFileAdapter;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;

/**
 * <p>
 * 上传文件项点击监听器
 * </p>
 */
public class UploadItemClickListener implements AigcUploadFileAdapter.OnItemClickListener {
    private final AigcChatBottomLayout chatLayout;

    public UploadItemClickListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void onItemClick(UploadFileEntity item) {
        // TextUtils.isEmpty is true for null or empty, so null items and items without an
        // mDocStatus are ignored.
        if (item != null && !TextUtils.isEmpty(item.mDocStatus)) {
            chatLayout.hideKeyboardIfNeeded(() -> updateUploadEntity(item));
        }
    }

    private void updateUploadEntity(UploadFileEntity item) {
        AigcChatBottomLayout.handleUploadItemClick(chatLayout, item);
    }
}
