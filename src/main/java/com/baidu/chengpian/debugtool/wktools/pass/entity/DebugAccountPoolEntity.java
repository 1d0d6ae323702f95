/*
 * Maps one account-pool JSON record onto fields: the field named "0" holds a caret-separated keys
 * string, and "info" holds the account details. isCurrentUser has no JSON name annotation.
 */
package com.baidu.chengpian.debugtool.wktools.pass.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DebugAccountPoolEntity {

    @JSONField(name = "0")
    public String keys;

    @JSONField(name = "info")
    public DebugAccountInfoEntity info;
    public boolean isCurrentUser;

    /**
     * Returns the second caret-separated piece of keys, so "a^b^c" gives "b"; if keys has no
     * caret, indexing [1] throws.
     */
    public String getVipByKeys() {
        return keys.split("\\^")[1];
    }

    public static class DebugAccountInfoEntity {
        @JSONField(name = "is_jiankong")
        public String isMonitor;
        @JSONField(name = "agic_black")
        public String aigcBlack;
        @JSONField(name = "uname")
        public String uname;
        @JSONField(name = "env")
        public String env;
        @JSONField(name = "vip")
        public String vip;
        @JSONField(name = "BDUSS")
        public String bduss;

        public DebugAccountInfoEntity() {
        }
    }
}
