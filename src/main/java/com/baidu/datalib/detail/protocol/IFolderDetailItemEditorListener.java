package com.baidu.datalib.detail.protocol;

/**
 * Edit-mode state of a folder detail list, read by its item holders.
 */
public interface IFolderDetailItemEditorListener {

    boolean isEditing();

    void notifySelectedDocEntitiesChange();
}
