/*
 * Maps a JSON response whose code and msg sit at the top level beside data, not inside a status
 * object. Data holds titles, content text, a tag list, a user amount string, a custom word, a
 * picture URL and a jump URI.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AigcEntranceNewEntity implements Serializable {

    @JSONField(name = "code")
    public Integer code;
    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {
        @JSONField(name = "aiTitle")
        public String aiTitle;
        @JSONField(name = "personTitle")
        public String personTitle;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "tag")
        public List<String> tag;
        @JSONField(name = "userAmount")
        public String userAmount;
        @JSONField(name = "customWord")
        public String customWord;
        @JSONField(name = "picURL")
        public String picURL;
        @JSONField(name = "jumpURI")
        public String jumpURI;
    }
}
