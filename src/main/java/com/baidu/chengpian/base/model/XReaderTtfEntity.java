/*
 * Extends the base record with "ttf" bound as a raw JSONObject.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class XReaderTtfEntity extends XReaderEntity {
    @JSONField(name = "ttf")
    public JSONObject ttf;
}
