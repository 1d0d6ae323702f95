/*
 * Holds one menu entry: fastjson fills most fields from the JSON keys named in JSONField, while
 * enabled, mode, localDefImg and clickable have no JSON name.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MenuBean implements Serializable {

    public static final long serialVersionUID = 6465585400275591290L;

    /**
     * Starts true, and the adapter copies it to the row view's enabled state.
     */
    public boolean enabled = true;

    @JSONField(name = "id")
    public int key;

    @JSONField(name = "endVersion")
    public String mEndVersion;

    @JSONField(name = "beginVersion")
    public String mBeginVersion;

    @JSONField(name = "order")
    public int mPosition;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "img_day")
    public String mImgDay;

    @JSONField(name = "img_night")
    public String mImgNight;

    @JSONField(name = "show")
    public boolean defaultShow;

    @JSONField(name = "router")
    public String router;

    @JSONField(name = "platform")
    public int platform;

    @JSONField(name = "showType")
    public int bXShowType;

    public int mode;

    /**
     * Drawable resource id. A value of 0 makes the adapter fall back to default_bg.
     */
    public int localDefImg;

    public boolean clickable;
}
