/*
 * Holds three JSON-mapped values: an integer page and the string settings zoom and merge.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BcsParamEntity {
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "zoom")
    public String zoom;
    @JSONField(name = "merge")
    public String merge;
}
