/*
 * Handles the two create requests from the tools container, each gated on the login state read
 * from ProtocolManager. When the user is logged in, one opens the document editor and the other
 * triggers the fragment's add-folder flow; when not, each starts a login instead.
 */
package com.baidu.datalib.tab.view;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * <p>工具容器的创建回调，根据登录态打开文档编辑页或添加文件夹；未登录时先跳转登录。
 */
public class FolderMakerListener implements WkDataLibToolsContainerView.MakeFolderListener {

    private final WkDataLibTabFragment fragment;

    public FolderMakerListener(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderRequested() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            WKDocEditActivity.start(fragment.getActivity(), "", "newDoc", "data_lib_new_doc");
        } else {
            // Request code 265 is the same one FragmentEventHandler uses for its login in case
            // 238.
            ServiceRegistry.getInstance().getShelfManager().loginForResult(fragment.getActivity(), 265);
        }
    }

    @Override
    public void onDocumentRequested() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            WkDataLibTabFragment.triggerAddFolder(fragment);
        } else {
            // Setting the editing flag before login lets FragmentEventHandler later resume or drop
            // the add-folder action, through DelayedRefreshTask or handleNotLoggedIn.
            WkDataLibTabFragment.setEditing(fragment, true);
            ServiceRegistry.getInstance().getShelfManager().login(fragment.getActivity());
        }
    }
}
