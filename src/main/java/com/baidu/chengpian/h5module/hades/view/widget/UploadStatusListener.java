/*
 * Syncs the chat bottom layout with upload status changes. It stores the new list and compares its
 * size with the stored count, reacting to a change. It then saves the new count and refreshes the
 * file views and send state.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;

import java.util.List;

/**
 * <p>
 * 上传状态监听器
 * </p>
 */
public class UploadStatusListener implements UploadManager.UploadFileStatusChangedListener {
    private final AigcChatBottomLayout chatLayout;

    public UploadStatusListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> entityList) {
        // 更新上传文件列表
        AigcChatBottomLayout.setUploadFileList(chatLayout, entityList);

        // A null list counts as zero files.
        int size = entityList == null ? 0 : entityList.size();
        // onUploadCountChanged fires on any size change, whether files were added or removed.
        if (size != AigcChatBottomLayout.getUploadFileCount(chatLayout)) {
            AigcChatBottomLayout.onUploadCountChanged(chatLayout);
        }

        // This runs before setUploadFileCount, so the stored count is still the old one; e.g.
        // going from 1 to 2 files shows the keyboard after 600 ms unless voice input is on, while
        // 2 to 1 does not.
        if (size > AigcChatBottomLayout.getUploadFileCount(chatLayout) && !chatLayout.isInputVoiceMode()) {
            chatLayout.showKeyboard(600L);
        }

        AigcChatBottomLayout.setUploadFileCount(chatLayout, size);
        AigcChatBottomLayout.refreshUploadFiles(chatLayout, entityList);
        AigcChatBottomLayout.refreshSendState(chatLayout);
    }
}
