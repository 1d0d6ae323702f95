/*
 * Carries upload entries under "upload_ids" with a refresh state that defaults to 5 when the key
 * is missing.
 */
package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class IndexUploadEntity implements Serializable{
    @JSONField(name = "upload_ids")
    public List<IndexUploadItemEntity> uploadIds;
    @JSONField(name = "refresh_state")
    public int refreshState = 5;
}
