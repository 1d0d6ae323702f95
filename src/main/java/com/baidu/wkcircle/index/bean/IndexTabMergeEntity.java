/*
 * Holds one list row: header text with a statistics flag, an item type and rank, and a doc or
 * folder entry from IndexTabEntity.
 */
package com.baidu.wkcircle.index.bean;

import java.io.Serializable;

public class IndexTabMergeEntity implements Serializable{
    public String title;
    public String subtitle;
    public boolean hasStatistics;
    public int itemType;
    public IndexTabEntity.DataBean.DocListBean docItem;
    public IndexTabEntity.DataBean.FolderListBean folderItem;
    public int rank;
}
