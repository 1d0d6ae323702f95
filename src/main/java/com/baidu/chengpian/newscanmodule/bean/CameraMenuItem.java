/*
 * Holds one serializable menu entry with an id, a group name, a selection flag, an item type and
 * an untyped data payload.
 */
package com.baidu.chengpian.newscanmodule.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraMenuItem implements Serializable {
    public static final long serialVersionUID = -5835320662502375256L;

    /*id*/
    public int id;
    /*每一项的栏目名称*/
    public String groupName;
    /*是否选中*/
    public boolean isSelected;
    /*item类型*/
    public int itemType;
    /*每一项需要解析的可扩展内容*/
    public Object data;

    /**
     * SOURCE retention leaves this annotation out of class files; HEADER = 1 and ITEM = 2 are the
     * itemType values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int HEADER = 1;
        int ITEM = 2;
    }
}
