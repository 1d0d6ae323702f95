package com.baidu.datalib.detail.protocol;

import com.baidu.datalib.list.entity.DocItemEntity;

/**
 * Actions on an uploading item of a folder detail list.
 */
public interface IFolderDetailUploadItemListener {

    void deleteCurrentItem(DocItemEntity data);
}
