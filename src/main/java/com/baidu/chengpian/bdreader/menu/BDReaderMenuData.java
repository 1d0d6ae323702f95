/*
 * Holds the list of menus that fastjson reads from the "menus" key, and is Serializable with a
 * fixed version id.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BDReaderMenuData implements Serializable {
    /**
     * 菜单数据列表
     * 每个菜单是一个MenuBean对象
     */
    @JSONField(name = "menus")
    public List<MenuBean> menuBeanList;

    public static final long serialVersionUID = 8755092618940886853L;
}
