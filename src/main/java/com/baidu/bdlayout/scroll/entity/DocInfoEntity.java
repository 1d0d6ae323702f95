/*
 * Holds one document summary that fastjson binds from the title, viewCount, docId, page and type
 * keys. viewCount stays 0 when absent.
 */
package com.baidu.bdlayout.scroll.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DocInfoEntity implements Serializable {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "viewCount")
    public int viewCount;
    @JSONField(name = "docId")
    public String docId;
    @JSONField(name = "page")
    public String page;
    @JSONField(name = "type")
    public String type;
}
