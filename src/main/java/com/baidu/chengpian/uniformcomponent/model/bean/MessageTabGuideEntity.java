/*
 * Plain Serializable holder of a type code, a title and content, filled through its constructor
 * rather than bound from JSON.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class MessageTabGuideEntity implements Serializable{

    public int type;
    public String title;
    public String content;

    public MessageTabGuideEntity(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
