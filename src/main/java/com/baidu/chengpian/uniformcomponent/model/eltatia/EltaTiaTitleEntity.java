/*
 * Title text with its color, font size, weight and margins, as parsed from JSON.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EltaTiaTitleEntity implements Serializable {
    public static final long serialVersionUID = 2492630389309893301L;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "color")
    public String color;

    /**
     * Reads 0 when the key is absent.
     */
    @JSONField(name = "fontSize")
    public int fontSize;

    @JSONField(name = "fontWeight")
    public String fontWeight;

    /**
     * Its length is not checked here.
     */
    @JSONField(name = "margins")
    public int[] margins;

}
