/*
 * Resolves the PC-to-app import link from a list of name/url pairs parsed from JSON, falling back
 * to a built-in default when no entry supplies one. getDaoru asks getKeyUrl for the entry tagged
 * PC_IMPORT_TAG.
 */
package com.baidu.chengpian.uniformbusinesscomponent.config;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pc->app交互的统一协议文件配置
 */
public class LinkMapConfig implements Serializable{

    /**
     * 进入协作区导入
     */
    public static final String PC_IMPORT_TAG = "daoru";

    @JSONField(name = "domain")
    public ArrayList<DataBean> domain;

    public LinkMapConfig() {
        domain = new ArrayList<DataBean>();
    }

    /**
     * Returns the url of the first non-null entry whose name matches key ignoring case, or an
     * empty string when domain is null or nothing matches; key must be non-null.
     */
    private String getKeyUrl(String key) {
        if (domain != null) {
            for (int i = 0; i < domain.size(); i++) {
                if (domain.get(i) != null && key.equalsIgnoreCase(domain.get(i).name)) {
                    return domain.get(i).url;
                }
            }
        }
        return "";
    }

    /**
     * 进入协作区导入的链接
     */
    public String getDaoru() {
        String url = getKeyUrl(PC_IMPORT_TAG);
        // TextUtils.isEmpty catches both a missing entry and a matched entry whose url is null or
        // empty, so either one yields the default.
        return TextUtils.isEmpty(url) ? "wenku.baidu.com/daoru" : url;
    }

    public static class DataBean {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "url")
        public String url;

    }
}
