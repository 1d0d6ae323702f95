/*
 * Maps a config object holding an on/off switch and a list of channels, each pairing a channel_id
 * with a router string.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class InfoDeliveryConfigEntity implements Serializable {


    @JSONField(name = "config")
    public ConfigBean config;


    public static class ConfigBean implements Serializable {


        @JSONField(name = "channels")
        public List<ChannelsBean> channels;
        /**
         * switch is a Java keyword, so the annotation binds this field to that JSON key; an absent
         * key reads as false.
         */
        @JSONField(name = "switch")
        public boolean switchX;


        public static class ChannelsBean implements Serializable {

            @JSONField(name = "channel_id")
            public String channelId;
            @JSONField(name = "router")
            public String router;
        }
    }
}
