/*
 * Extends the base record with "ttf" bound as a list of strings.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class XReaderExceptionEntity extends XReaderEntity {
    @JSONField(name = "ttf")
    public List<String> ttf;
}
