/*
 * Maps a JSON reply of code, msg and a data object onto public fields through fastjson; the data
 * object wraps the list of reader tool items.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ReaderToolEntity implements Serializable {
    @JSONField(name = "code")
    public Integer code;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "msg")
    public String msg;

    public static class DataBean implements Serializable {
        @JSONField(name = "toolList")
        public List<ReaderToolItemEntity> toolList;
    }
}
