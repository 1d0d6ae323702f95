/*
 * Serializable package descriptor that fastjson fills from the resourceId, version and
 * resourceList keys. Because version is an Integer, it is null when its key is absent.
 */
package com.baidu.chengpian.h5module.resourcecache;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ResourcePackageEntity implements Serializable {
    private static final long serialVersionUID = -4694044650177073038L;
    @JSONField(name = "resourceId")
    public String resourceId;
    @JSONField(name = "version")
    public Integer version;
    @JSONField(name = "resourceList")
    public List<ResourceItemEntity> resourceList;
    /**
     * Carries no JSONField annotation. As an AtomicBoolean, the all-downloaded flag can be read
     * and updated atomically.
     */
    public AtomicBoolean isAllDownloadSuccess;
}
