/*
 * Maps a JSON result through fastjson @JSONField names onto a tree. The top level holds error code
 * and message, a log id, a direction and a list of word results. Each word result has a location
 * box and a list of single characters, each with its own box. The fields without @JSONField, such
 * as the float edges, ignoreWords and centerWord, hold extra values kept next to the parsed data.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ArKnowledgePicBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the value is
     * unchanged.
     */
    public static final long serialVersionUID = 5786571285702587097L;

    @JSONField(name = "direction")
    public int mDirection;
    @JSONField(name = "error_code")
    public int mErrorCode;
    @JSONField(name = "error_msg")
    public String mErrorMsg;
    @JSONField(name = "log_id")
    public long mLogId;
    @JSONField(name = "words_result_num")
    public int mWordsResultNum;
    @JSONField(name = "words_result")
    public List<WordsResultEntity> mWordsResult;

    public static class WordsResultEntity implements Serializable {
        public static final long serialVersionUID = -835075378013630701L;
        @JSONField(name = "location")
        public LocationEntity mLocation;
        @JSONField(name = "chars")
        public List<CharEntity> mChars;
        @JSONField(name = "words")
        public String mWords;
        /**
         * Is not named by any key in the listed response and stays null until set.
         */
        public String ignoreWords = null;

        public static class CharEntity implements Serializable {
            public static final long serialVersionUID = 158140958403236541L;
            @JSONField(name = "location")
            public LocationEntity mLocation;
            @JSONField(name = "char")
            public String mChar;
        }

        public static class LocationEntity implements Serializable {
            public static final long serialVersionUID = 158140958403236541L;
            @JSONField(name = "left")
            public int mLeft;
            @JSONField(name = "top")
            public int mTop;
            @JSONField(name = "width")
            public int mWidth;
            @JSONField(name = "height")
            public int mHeight;

            /**
             * These float edges are stored beside the integer left, top, width and height box and
             * have no response key of their own.
             */
            public float topPos;
            public float leftPos;
            public float rightPos;
            public float bottomPos;
        }

    }

    public String mExceptionImageUrl;
    public String mExceptionWords;

    public WordsResultEntity centerWord = null;
}
