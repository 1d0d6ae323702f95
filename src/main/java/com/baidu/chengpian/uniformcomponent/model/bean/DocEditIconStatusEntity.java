/*
 * Snapshot of formatting state. Booleans cover toggled styles such as bold, lists and indent.
 * Strings cover valued settings such as font, size, colours, alignment and line height. None carry
 * JSON annotations, so booleans default to false and strings to null.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class DocEditIconStatusEntity implements Serializable {
    public boolean bold;
    public boolean underline;
    public boolean italic;
    public boolean strike;
    public boolean bulletList;
    public boolean orderedList;
    public boolean noList;
    public boolean indent;
    public boolean outdent;
    public String font;
    public String header;
    public String size;
    public String color;
    public String background;
    public String elementAlign;
    public String align;
    public String lineHeight;
    public String fillcolor;
}
