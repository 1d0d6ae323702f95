/*
 * Handles the upload button on the empty folder view by starting the shared upload file action.
 */
package com.baidu.datalib.detail;

import com.baidu.datalib.detail.view.FolderDetailEmptyView;

import app.account.ServiceRegistry;

/**
 * 上传按钮点击监听器
 * 处理空视图中上传按钮的点击事件
 */
public class UploadClickListener implements FolderDetailEmptyView.UploadFileBtnClickListener {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造上传按钮点击监听器
     */
    public UploadClickListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onUploadClick() {
        // The activity held here is not passed on; the upload action receives null instead.
        ServiceRegistry.getInstance().getActionHandler().startUploadFile(null);
    }
}
