/*
 * Holds one reader tool entry that fastjson fills from the keys type, picURL, content and router,
 * all kept as plain strings.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ReaderToolItemEntity implements Serializable {

    @JSONField(name = "type")
    public String type;
    @JSONField(name = "picURL")
    public String picURL;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "router")
    public String router;
}
