/*
 * Maps a share link response that holds a single URL.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShareLinkEntity implements Serializable {

    public static final long serialVersionUID = -8892384554493521125L;
    /**
     * The annotation binds the snake_case key share_url to this camelCase field.
     */
    @JSONField(name = "share_url")
    public String shareUrl;
}
