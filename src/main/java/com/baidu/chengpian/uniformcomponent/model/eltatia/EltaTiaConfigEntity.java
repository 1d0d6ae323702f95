/*
 * Describes one bar as fastjson parses it: a layout and template name, loose JSON for tool and
 * style settings, and three lists of string ids.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EltaTiaConfigEntity implements Serializable {
    public static final long serialVersionUID = -2233195772135220699L;

    @JSONField(name = "layout")
    public String layout;

    @JSONField(name = "barTmpl")
    public String barTmpl;

    /**
     * Left as a raw JSONObject so any keys pass through; readers look them up by name.
     */
    @JSONField(name = "toolConfig")
    public JSONObject toolConfig;

    @JSONField(name = "barStyle")
    public JSONObject barStyle;

    /**
     * Each id list is null, not empty, when its key is absent.
     */
    @JSONField(name = "leftIds")
    public List<String> leftIds;

    @JSONField(name = "rightIds")
    public List<String> rightIds;

    @JSONField(name = "toolIds")
    public List<String> toolIds;

}
