/*
 * One route row: title and router appear in the list, and tip appears in the help dialog, each
 * read from the JSON key of the same name.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DebugRouterEntity implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "router")
    public String router;

    @JSONField(name = "tip")
    public String tip;
}
