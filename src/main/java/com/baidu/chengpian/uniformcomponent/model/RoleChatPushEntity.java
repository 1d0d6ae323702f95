/*
 * Binds a chat push item through fastjson: a show flag plus name, avatar, content and link
 * strings. show is a boxed Boolean, so an absent key leaves it null.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RoleChatPushEntity implements Serializable {

    public static final long serialVersionUID = -6362932972669277031L;

    @JSONField(name="show")
    public Boolean show;
    @JSONField(name="name")
    public String name;
    @JSONField(name="avatar")
    public String avatar;
    @JSONField(name="content")
    public String content;
    @JSONField(name="link")
    public String link;
}
