/*
 * Holds a text recognition response parsed by fastjson. It carries the direction, a log id, and a
 * count and list of recognised lines, each with its words and a pixel box given as top, left,
 * width and height. It also holds an error code and message. Fixed serialVersionUIDs keep
 * serialized instances readable while the field layout stays compatible.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OcrBasicBean implements Serializable {
    /**
     * 携带框选结构的返回结果
     */
    public static final long serialVersionUID = 5786571285702587097L;
    @JSONField(name = "direction")
    public int mDirection;
    @JSONField(name = "log_id")
    public long mLogId;
    @JSONField(name = "words_result_num")
    public int mWordsResultNum;
    @JSONField(name = "words_result")
    public List<WordsResultEntity> mWordsResult;

    /**
     * Neither field has a JSON mapping, so both are null after parsing unless set locally.
     */
    public String mExceptionWords;
    public String mExceptionImageUrl;
    @JSONField(name = "error_code")
    public int mErrorCode;
    @JSONField(name = "error_msg")
    public String mErrorMsg;

    public static class WordsResultEntity implements Serializable {
        public static final long serialVersionUID = -835075378013630701L;
        @JSONField(name = "words")
        public String mWords;

        @JSONField(name = "location")
        public LocationEntity mLocation;

        public static class LocationEntity implements Serializable {
            public static final long serialVersionUID = 158140958403236541L;

            @JSONField(name = "top")
            public int mTop;
            @JSONField(name = "left")
            public int mLeft;
            @JSONField(name = "width")
            public int mWidth;
            @JSONField(name = "height")
            public int mHeight;

            /**
             * These float bounds are not mapped from JSON; they start at 0 and are filled locally,
             * apart from the int box in the response.
             */
            public float leftPos;
            public float rightPos;
            public float topPos;
            public float bottomPos;
        }
    }
}
