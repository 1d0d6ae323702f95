/*
 * Holds the parsed config, with fastjson mapping the top-level routerList array onto the entity
 * list.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DebugRouterBean implements Serializable {

    @JSONField(name = "routerList")
    public List<DebugRouterEntity> mRouterEntities;

}
