/*
 * Maps network timeout settings read from the JSON key configAndroid: an on/off switch, a default
 * timeout and a list of overrides that each pair a url with a timeout. The Boolean and Integer
 * wrappers stay null when a key is missing, so absent settings can be told apart from false or
 * zero.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkSulaNetworkTimeoutConfigEntity implements Serializable{
    
    /**
     * The Java name config differs from the JSON key, and only configAndroid fills it.
     */
    @JSONField(name = "configAndroid")
    public ConfigBean config;
    
    public static class ConfigBean implements Serializable {
        
        @JSONField(name = "switchOpen")
        public Boolean switchOpen;
        
        @JSONField(name = "defaultTime")
        public Integer defaultTime;
        
        @JSONField(name = "specials")
        public List<SpecialsBean> specials;
        
        /**
         * Each entry pairs one url string with its own timeout, and the timeout is null if
         * omitted.
         */
        public static class SpecialsBean implements Serializable {
            
            @JSONField(name = "timeout")
            public Integer timeout;
            
            @JSONField(name = "url")
            public String url;
        }
    }

}
