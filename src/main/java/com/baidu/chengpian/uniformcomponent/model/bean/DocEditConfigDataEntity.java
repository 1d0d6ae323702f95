/*
 * Holds the editor's formatting option lists, with one list of strings per setting: font, header,
 * line height, size, text colour, fill colour, background colour and alignment. Each list is bound
 * by fastjson from the same-named JSON key, and an absent key leaves that list null.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocEditConfigDataEntity implements Serializable {
    @JSONField(name = "font")
    public List<String> font;
    @JSONField(name = "header")
    public List<String> header;
    @JSONField(name = "lineHeight")
    public List<String> lineHeight;
    @JSONField(name = "size")
    public List<String> size;
    @JSONField(name = "color")
    public List<String> color;
    @JSONField(name = "fillColor")
    public List<String> fillColor;
    @JSONField(name = "bgColor")
    public List<String> bgColor;
    @JSONField(name = "align")
    public List<String> align;
}
