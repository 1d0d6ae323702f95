package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One folder of the document library, as held in FolderListResponse.DataEntity.list.
 */
public class FolderEntity implements Serializable {
    @JSONField(name = "folderId")
    public String folderId;
    @JSONField(name = "folderName")
    public String folderName;
    @JSONField(name = "docNum")
    public String docNum;
    @JSONField(name = "createTime")
    public String createTime;
    @JSONField(name = "updateTime")
    public String updateTime;
    @JSONField(name = "redPoint")
    public String redPoint;
    @JSONField(name = "type")
    public int type;
    /** Selection state in edit mode; not part of the response. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isChecked;
}
