/*
 * Serializable holder for one tag, with its id kept as text rather than a number.
 */
package com.baidu.wkcircle.tab.bean;

import java.io.Serializable;

public class ItemTag implements Serializable {
    public static final long serialVersionUID = 554487024170434085L;

    /**
     * 标签名
     */
    public String name;

    /**
     * 标签id
     */
    public String itemId;

    /**
     * 标签的跳转url
     */
    public String url;
}
