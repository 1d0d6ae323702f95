/*
 * Describes one skill entry read by fastjson, with title, explanation, icon, author, suggestion
 * list and background settings, plus fields that code sets itself, such as position and action. It
 * reports list type 2 through ListTypeSource. getSkillName derives a display name from the title
 * once, with em highlight tags removed, and caches it in skillName.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import app.tab2.ListTypeSource;

public class SkillItemEntity implements Serializable, ListTypeSource {

    public static final String ACTION_AUTO = "auto";      //自动 type

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "explain")
    public String explain;
    @JSONField(name = "ID")
    public String id;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "skillType")
    public int skillType; //技能类型

    @JSONField(name = "virtualRole")
    public String virtualRole;
    @JSONField(name = "authorIcon") //作者头像
    public String authorIcon;
    @JSONField(name = "authorName") //作者名称
    public String authorName;

    @JSONField(name = "suggest")
    public List<SugItemEntity> suggest; //sug列表

    @JSONField(name = "backgroundImageURL")
    public String backgroundImageURL;
    @JSONField(name = "backgroundImageColor")
    public String backgroundImageColor;

    //位置信息
    public int skIndex;

    public String skillName;

    public String action; //动作

    public int type;

    public SkillItemEntity() {

    }

    public SkillItemEntity(String id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public SkillItemEntity(String id, String title, String icon, String action) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    @Override
    public int getListType() {
        // Same value for every instance, whatever skillType or type hold.
        return 2;
    }

    public String getSkillName() {
        // 去掉标题中的 <em> 高亮标签
        if (skillName == null && title != null) {
            // For example "<em>PPT</em> tool" becomes "PPT tool"; the lazy group stops at the
            // first closing tag, so "<em>a</em> b <em>c</em>" gives "a b c".
            skillName = title.replaceAll("<\\s*em>(.*?)<\\s*\\/em\\s*>", "$1");
        }
        return skillName;
    }

}
