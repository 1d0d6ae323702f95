/*
 * Routes the tools panel's two create actions, each gated on the login state. onFolderRequested
 * opens the document editor for a new document, while onDocumentRequested shows the add-folder
 * dialog.
 */
package com.baidu.datalib.detail;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * 创建文件夹操作处理器
 * 处理创建文件夹和文档的请求
 */
public class MakeFolderActionHandler implements WkDataLibToolsContainerView.MakeFolderListener {
    public final WkDataLibFolderDetailActivity activity;

    /**
     * 构造创建文件夹操作处理器
     */
    public MakeFolderActionHandler(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFolderRequested() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // Logged out, this only starts the login flow with 272 passed along; the editor is not
            // opened here afterward.
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 272);
        } else {
            WKDocEditActivity.start(activity, "", "newDoc", "data_lib_new_doc");
        }
    }

    @Override
    public void onDocumentRequested() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            WkDataLibFolderDetailActivity.invokeShowAddFolderDialog(activity);
        } else {
            // Logged out, the request is recorded on the activity as pending and cloud sync opens
            // instead of the dialog.
            WkDataLibFolderDetailActivity.setShowToolsPending(activity, true);
            WkDataLibFolderDetailActivity.invokeOpenCloudSync(activity);
        }
    }
}
