package com.baidu.datalib.detail.protocol;

/**
 * Told when the document entities of a folder detail list change.
 */
public interface IFolderDetailEntitiesDataListener {

    void notifyEntitiesDataChanged();
}
