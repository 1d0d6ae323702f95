/*
 * A serializable bean that fastjson fills from the web view cache config: file extensions, a
 * blacklist, the per-page entries and an androidVersions string. Some JSON names differ from the
 * field names, such as "pages" into cachePages and "hash" into version.
 */
package com.baidu.chengpian.h5module.webviewcache.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CachePageConfig implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable across builds while the fields stay
     * compatible.
     */
    public static final long serialVersionUID = -5338264756644896803L;

    /**
     * 单个缓存页面的配置类
     */
    public static class CachePageItemConfig implements Serializable {

        public static final long serialVersionUID = -7900357962591826279L;

        /**
         * 页面 hash
         */
        @JSONField(name = "hash")
        public String version;

        public boolean cacheAvailable;

        public boolean cacheEnable;

        /**
         * 开关
         */
        @JSONField(name = "enable")
        public int enable;

        /**
         * A per-page counterpart of the top-level androidVersions string.
         */
        @JSONField(name = "androidVersions")
        public String androidVersions;

        /**
         * 新的cache文件夹 开关
         */
        @JSONField(name = "androidNewCacheDirSwitch")
        public boolean androidNewCacheDirSwitch = true;

        /**
         * 设置是否异步加载资源的开关
         */
        @JSONField(name = "androidLoadResourceAsync")
        public boolean androidLoadResourceAsync = false;

        /**
         * 流量百分比
         */
        @JSONField(name = "trafficPercentage")
        public int trafficPercentage;

        /**
         * 页面路径
         */
        @JSONField(name = "path")
        public String path;

        /**
         * 白名单
         */
        @JSONField(name = "whiteList")
        public List<String> whiteList;
    }

    /**
     * 文件后缀
     */
    @JSONField(name = "fileExt")
    public List<String> fileExt;

    /**
     * 黑名单
     */
    @JSONField(name = "blacklist")
    public List<String> blacklist;

    /**
     * 各缓存页面的配置
     */
    @JSONField(name = "pages")
    public List<CachePageItemConfig> cachePages;

    /**
     * A config-wide value kept alongside each page's own androidVersions.
     */
    @JSONField(name = "androidVersions")
    public String androidVersions;
}
