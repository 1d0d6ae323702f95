/*
 * A catalog node holding text, tag and id, with child nodes in list; it starts expanded and
 * unselected.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;
import java.util.List;

public class CatalogEntity implements Serializable {
    public String text;
    public String tagName;
    public String id;
    public List<CatalogEntity> list;
    public boolean isExpand = true;
    public boolean isSelected;
}
