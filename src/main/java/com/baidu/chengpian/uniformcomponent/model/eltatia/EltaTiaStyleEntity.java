/*
 * Styling for a bar as parsed from JSON: a nested title, a plain or gradient background, an
 * orientation, corner radii and a height.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EltaTiaStyleEntity implements Serializable {
    public static final long serialVersionUID = 7663894145286075218L;

    @JSONField(name = "title")
    public EltaTiaTitleEntity title;

    @JSONField(name = "bgColor")
    public String bgColor;

    /**
     * The array fields stay null when their keys are absent.
     */
    @JSONField(name = "gradientBgColors")
    public String[] gradientBgColors;

    @JSONField(name = "orientation")
    public String orientation;

    @JSONField(name = "gradientOffsets")
    public float[] gradientOffsets;

    @JSONField(name = "borderRadius")
    public float[] borderRadius;

    /**
     * A primitive int, so a missing height reads as 0.
     */
    @JSONField(name = "height")
    public int height;
}
