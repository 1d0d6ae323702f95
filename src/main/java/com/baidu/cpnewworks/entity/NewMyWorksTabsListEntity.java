/*
 * Holds the response listing the tabs of the My Works page, parsed by fastjson through the
 * JSONField key names. The tab list sits under data, and a code and a message sit under status.
 * The REQ_TAB_ constants are the string keys for the kinds of tab, such as works, post, role,
 * video and goods.
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;

import java.io.Serializable;
import java.util.List;

/*
* 我的作品 tabs 实体
*/
public class NewMyWorksTabsListEntity implements Serializable {
    public static final long serialVersionUID = -8415293986576238177L;

    /**
     * 作品
     */
    public static final String REQ_TAB_WORKS = "works";
    public static final String REQ_TAB_DOCUMENT = "document";
    /**
     * 帖子
     */
    public static final String REQ_TAB_POST = "post";

    /**
     * 角色
     */
    public static final String REQ_TAB_ROLE = "role";

    /**
     * 视频
     */
    public static final String REQ_TAB_VIDEO = "video";
    /**
     * 创建中
     */
    public static final String REQ_TAB_CREATING = "creating";
    /**
     * builder
     */
    public static final String REQ_TAB_BUILDER = "builder";
    public static final String REQ_TAB_AR_GOODS = "arGoods";
    public static final String REQ_TAB_GOODS = "goods";
    public static final String REQ_TAB_CREATED = "created";

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;


    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 1776489010557591658L;

        /**
         * Stays null when the response has no tabList key, since fastjson leaves unmatched fields
         * at their default.
         */
        @JSONField(name = "tabList")
        public List<NewMyWorksTagEntity> tabList;

    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -2420919686938043176L;

        /**
         * A missing code leaves this null rather than 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }
}
