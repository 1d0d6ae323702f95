/*
 * Maps a role list response: the total, one page of role items, and display hints for a tag key,
 * tip text and whether to show a toast.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RoleListEntity implements Serializable {

    /**
     * 角色总数
     */
    @JSONField(name = "total")
    public Integer total;


    /**
     * total is a separate field and is not computed from the size of this list.
     */
    @JSONField(name = "roleList")
    public List<RoleListItemEntity> roleList;
    /**
     * 标签key(展示逻辑)
     */
    @JSONField(name = "tagKey")
    public String tagKey;
    /**
     * 文案(展示逻辑)
     */
    @JSONField(name = "tip")
    public String tip;
    /**
     * 是否弹toast(展示逻辑) 如果是true 才弹toast 不然不弹
     */
    @JSONField(name = "isToast")
    public Boolean isToast;
    public static final long serialVersionUID = 6950883874432804731L;
}
