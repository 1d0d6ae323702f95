/*
 * Maps network auto-retry settings: a retry cap, an int switch, and two whitelists kept as raw
 * strings rather than lists.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkSulaNetworkAutoRetryEntity implements Serializable{
    
    /**
     * Reads 0 when the key is missing, the same as an explicit 0.
     */
    @JSONField(name = "maxTimes")
    public int maxTimes;
    
    @JSONField(name = "whitelistOfHttpResponseStatusCodes")
    public String whitelistOfHttpResponseStatusCodes;
    
    @JSONField(name = "whitelistOfUrlPaths")
    public String whitelistOfUrlPaths;
    
    /**
     * An int, not a boolean, and 0 when absent.
     */
    @JSONField(name = "enabled")
    public int enabled;
    
    
}
