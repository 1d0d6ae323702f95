/*
 * Maps one role from a role list response, binding its details, owner, cover media and status
 * flags through fastjson, with two unannotated booleans beside the server fields. The flags are
 * boxed Integer values, so a missing key gives null, not 0.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RoleListItemEntity implements Serializable {


    /**
     * 角色detailID
     */
    @JSONField(name = "id")
    public Integer id;

    /**
     * 角色详情地址
     */
    @JSONField(name = "detailUrl")
    public String detailUrl;

    /**
     * 角色名字
     */
    @JSONField(name = "name")
    public String name;


    /**
     * 角色类型
     */
    @JSONField(name = "roleType")
    public String roleType;


    /**
     * 角色先编辑id
     */
    @JSONField(name = "showDocId")
    public String showDocId;

    /**
     * 角色种族
     */
    @JSONField(name = "race")
    public String race;

    /**
     * 角色描述
     */
    @JSONField(name = "description")
    public String description;

    /**
     * 角色状态
     */
    @JSONField(name = "status")
    public Integer status;

    /**
     * 角色是否公开
     */
    @JSONField(name = "isPublic")
    public Integer isPublic;


    /**
     * 角色是否可编辑
     */
    @JSONField(name = "isModify")
    public Integer isModify;

    /**
     * 角色热度
     */
    @JSONField(name = "heat")
    public Integer heat;

    /**
     * 角色显示热度
     */
    @JSONField(name = "heatFormat")
    public String heatFormat;

    /**
     * 角色详情封面
     */
    @JSONField(name = "portrait")
    public String portrait;

    /**
     * 角色列表封面
     */
    @JSONField(name = "squareCover")
    public String squareCover;

    /**
     * 用户头像
     */
    @JSONField(name = "userPortrait")
    public String userPortrait;

    /**
     * 用户昵称
     */
    @JSONField(name = "userNickname")
    public String userNickname;

    /**
     * 角色标签
     */
    @JSONField(name = "roleTag")
    public String roleTag;


    /**
     * 角色用户showUid
     */
    @JSONField(name = "userShowUid")
    public String userShowUid;

    /**
     * 会话id
     */
    @JSONField(name = "conversationId")
    public Integer conversationId;

    /**
     * 是否为熟角色
     */
    @JSONField(name = "isUsed")
    public Integer isUsed;

    /**
     * 是否为自己的角色 默认是0 不为自己 1为自己
     */
    @JSONField(name = "isOwner")
    public Integer isOwner;


    /**
     * 目前ip定位结果
     */
    @JSONField(name = "ip")
    public String ip;


    /**
     * 角色阶段封面视频
     */
    @JSONField(name = "roleBackVideo")
    public String roleBackVideo;


    /**
     * Bound the same way as roleBackVideo; the two are separate fields, and either may be null.
     */
    @JSONField(name = "roleBackImage")
    public String roleBackImage;

    /**
     * 是否有详情页埋点统计
     */
    public boolean hasStatistics;

    /**
     * Unlike the other fields it has no JSONField annotation, but as a public field fastjson still
     * binds it under its own name. It starts false and, because it is not transient, also travels
     * through Java serialization; hasStatistics above behaves the same way.
     */
    public boolean hasCoverLoadFinish;

    /**
     * 角色各自称
     */
    @JSONField(name = "nickName")
    public String nickName;

    /**
     * 角色创建状态
     */
    @JSONField(name = "creatingStatus")
    public Integer creatingStatus;

    /**
     * 角色性别
     */
    @JSONField(name = "sex")
    public String sex;

    /**
     * The element type is Integer, so fastjson converts each JSON number in the array; the list is
     * null when the key is absent.
     */
    @JSONField(name = "styles")
    public List<Integer> styles;

    @JSONField(name = "taskIds")
    public List<String> taskIds;


    /**
     * Typed Object, so any JSON shape is kept as fastjson parsed it; check its runtime type before
     * use.
     */
    @JSONField(name = "forumTag")
    public Object forumTag;
    /**
     * Its place after the fields does not matter to Java serialization; changing the value breaks
     * reading roles serialized earlier.
     */
    public static final long serialVersionUID = -2126842076322547446L;

}
