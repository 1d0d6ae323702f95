package com.baidu.chengpian.uniformcomponent.listener;

/**
 * Both callbacks have empty defaults, so an implementation overrides only those it needs.
 */
public interface ICreateFolderListener {

    default void showFolderEditDialog(String folderName, boolean isCreate, FolderRenameListener listener) {
    }

    /** A folder was created from the folder menu. */
    default void onFolderCreated() {
    }

    default void onSelectionChanged(java.util.List<com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean> before,
                                    java.util.List<com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean> after) {
    }
}
