/*
 * Holds one ad record as parsed by fastjson, with each field named after its JSON key; tpl_data
 * nests the template's Android payload.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @filename AdEntity
 */
public class AdEntity implements Serializable  {
    public int end_time;                     // 广告结束时间
    public int height;                      // 创意高，标识广告的大小
    public int width;                       // 创意宽，标识广告的大小
    public String router_link_url;
    public String url;
    public String ad_id;                // 广告代号id
    public String pic;                      // 创意图
    public String from;                     // 创意广告来源
    public String reportUrl;
    public int showAdCooperationText;
    public String text;                     //广告推广语
    /**
     * The JSON key open_inner_link is bound to this int because the Java name differs from the
     * key.
     */
    @JSONField(name = "open_inner_link")
    public int mIsInnerLinkUrl;
    public String tpl_id;          //模板id
    public TplDataEntity tpl_data; //模板数据
    public String adPid;
}
