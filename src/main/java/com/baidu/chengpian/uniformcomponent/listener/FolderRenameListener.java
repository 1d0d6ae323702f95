/*
 * Implementers must handle a folder rename; the dismiss callback has an empty default.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface FolderRenameListener {
    void onFolderRenamed(String folderName, String fileId);

    default void onDismiss() {

    }
}
