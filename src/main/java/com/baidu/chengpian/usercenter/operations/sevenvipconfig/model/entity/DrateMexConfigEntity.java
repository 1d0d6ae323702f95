/*
 * Holds a configuration read by fastjson, where each annotated field maps to the named JSON key.
 * The two Date fields are not mapped; convertTime fills them from the start and end strings.
 */
package com.baidu.chengpian.usercenter.operations.sevenvipconfig.model.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class DrateMexConfigEntity implements Serializable {
    @JSONField(name = "open7Vip")
    public boolean open7Vip;
    @JSONField(name = "linkurl")
    public String linkurl;
    @JSONField(name = "starttime")
    public String starttimeStr;
    @JSONField(name = "endtime")
    public String endtimeStr;
    @JSONField(name = "link_title")
    public String name;

    @JSONField(name = "version")
    public String version;


    public Date startTime;
    public Date endTime;

    public DrateMexConfigEntity() {
        this.open7Vip = false;
        this.linkurl = "";
        this.starttimeStr = "";
        this.endtimeStr = "";
        this.name = "\u6363\u8c37";
        this.startTime = null;
        this.endTime = null;
    }

    /**
     * Parses each string as milliseconds since the epoch, so "1000" gives a Date one second after
     * it. An empty or non-numeric string leaves that Date as it was, which is null from the
     * constructor.
     */
    public void convertTime(){
        if(!TextUtils.isEmpty(starttimeStr)){
            try{
                final long timel = Long.parseLong(starttimeStr);
                startTime = new Date(timel);
            }catch(final Throwable ex){
            }
        }
        if(!TextUtils.isEmpty(endtimeStr)){
            try{
                final long timel = Long.parseLong(endtimeStr);
                endTime = new Date(timel);
            }catch(final Throwable ex){
            }
        }
    }
}
