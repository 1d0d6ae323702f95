/*
 * Groups the bar, layout and tool template maps, each kept as a raw fastjson JSONObject, so
 * entries are read by key when used.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EltaTiaTmplConfigEntity implements Serializable {
    public static final long serialVersionUID = -4797603060297505401L;

    @JSONField(name = "barTmpls")
    public JSONObject barTmpls;

    @JSONField(name = "layoutTmpls")
    public JSONObject layoutTmpls;

    @JSONField(name = "toolTmpls")
    public JSONObject toolTmpls;
}
