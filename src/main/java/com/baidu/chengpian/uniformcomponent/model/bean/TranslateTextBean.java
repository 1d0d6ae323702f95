/*
 * Maps a translation result: from and to values and a list of pairs of source text and translated
 * text. Fixed serialVersionUID values keep serialized instances of both classes readable while
 * their fields stay unchanged.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TranslateTextBean implements Serializable {

    public static final long serialVersionUID = 5786571285702587097L;

    @JSONField(name = "from")
    public String from;
    @JSONField(name = "to")
    public String to;
    @JSONField(name = "trans_result")
    public List<WordTranslateEntity> transResult;

    public static class WordTranslateEntity implements Serializable {

        public static final long serialVersionUID = -835075378013630701L;

        @JSONField(name = "src")
        public String src;
        @JSONField(name = "dst")
        public String dst;

    }
}
