/*
 * Holds one suggestion entry as fastjson reads it: the skill it leads to and a related skill, each
 * with title, icon, id, background and virtual role. It also carries the content text and flags
 * for showing by default and for needing an uploaded image or document.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * sug列表子item内容
 */
public class SugItemEntity implements Serializable {

    @JSONField(name = "skillTitle")
    public String skillName; //技能名称
    @JSONField(name = "skillIcon")
    public String skillIcon; //图标
    @JSONField(name = "content")
    public String content;    //内容
    @JSONField(name = "skillId")
    public Integer skillId;   //技能id
    @JSONField(name = "backgroundImageURL")
    public String backgroundImageURL;
    @JSONField(name = "backgroundImageColor")
    public String backgroundImageColor;

    @JSONField(name = "relatedSkillTitle")
    public String relatedSkillName; //相关技能名称
    @JSONField(name = "relatedSkillIcon")
    public String relatedSkillIcon; //相关技能图标
    @JSONField(name = "relatedSkillId")
    public Integer relatedSkillId;//相关技能id
    @JSONField(name = "relatedBackgroundImageURL")
    public String relatedBackgroundImageURL;
    @JSONField(name = "relatedBackgroundImageColor")
    public String relatedBackgroundImageColor;

    @JSONField(name = "virtualRole")
    public String virtualRole;
    @JSONField(name = "relatedVirtualRole")
    public String relatedVirtualRole;

    /**
     * These flags are boxed, so a missing key leaves null instead of false.
     */
    @JSONField(name = "defaultShow")
    public Boolean defaultShow;
    @JSONField(name = "uploadImage")
    public Boolean uploadImage;//是否需要上传图片
    @JSONField(name = "uploadDoc")
    public Boolean uploadDoc;//是否需要上传文档

    /**
     * Both start at 0 until code sets them, so an untouched entry has an empty range.
     */
    public int highlightIndexStart;     //需要高光的起始位置
    public int highlightIndexEnd;       //需要高光的结束位置
}
