/*
 * Holds a recognition result: error code and message, log id, direction, and a list of text lines,
 * each with its words and a left/top/width/height box. It can be read straight from JSON using the
 * fastjson names, or built from a MellaZoDivideBean. That constructor copies the ori_ocr block and
 * keeps reflow_txt as serverResult.
 */
package com.baidu.chengpian.importmodule.ai.pic.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ai勾画返回值类
 */

public class MellaZoBean implements Serializable {

    public static final long serialVersionUID = 5786571285702587097L;

    @JSONField(name = "error_code")
    public int mErrorCode;
    @JSONField(name = "error_msg")
    public String mErrorMsg;

    @JSONField(name = "log_id")
    public long mLogId;
    @JSONField(name = "direction")
    public int mDirection;
    @JSONField(name = "words_result_num")
    public int mWordsResultNum;
    @JSONField(name = "words_result")
    public List<WordsResultEntity> mWordsResult;
    /**
     * This field has no JSONField name; the constructor that takes a MellaZoDivideBean fills it
     * with the reflowed text.
     */
    public String serverResult;

    public MellaZoBean() {
    }

    /**
     * Requires mOriOcr, its mWordsResult and each entry's mLocation to be non-null, or a
     * NullPointerException is thrown. mErrorCode and mErrorMsg keep their defaults of 0 and null,
     * and the per-character and probability data are not copied.
     */
    public MellaZoBean(MellaZoDivideBean mellaZoDivideBean) {
        mWordsResult = new ArrayList<>();
        MellaZoDivideBean.OriOcrBean oriOcr = mellaZoDivideBean.mOriOcr;
        mLogId = oriOcr.mLogId;
        mDirection = oriOcr.mDirection;
        // Copied as reported rather than counted from the list, so it can differ from
        // mWordsResult.size().
        mWordsResultNum = oriOcr.mWordsResultNum;
        for (MellaZoDivideBean.OriOcrBean.WordsResultBean wordsResultBean : oriOcr.mWordsResult) {
            WordsResultEntity wordsResultEntity = new WordsResultEntity();
            // A new LocationEntity is made for each line and the four ints are copied into it, so
            // the result shares no location objects with the source.
            WordsResultEntity.LocationEntity location = new WordsResultEntity.LocationEntity();
            wordsResultEntity.mLocation = location;
            MellaZoDivideBean.OriOcrBean.WordsResultBean.LocationBean locationBean = wordsResultBean.mLocation;
            location.mLeft = locationBean.left;
            location.mTop = locationBean.top;
            location.mWidth = locationBean.width;
            location.mHeight = locationBean.height;
            wordsResultEntity.mWords = wordsResultBean.mWords;
            mWordsResult.add(wordsResultEntity);
        }
        serverResult = mellaZoDivideBean.mReflowTxt;
    }

    public static class WordsResultEntity implements Serializable {

        public static final long serialVersionUID = -835075378013630701L;

        @JSONField(name = "location")
        public LocationEntity mLocation;
        @JSONField(name = "words")
        public String mWords;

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

            public LocationEntity() {
            }
        }

        public WordsResultEntity() {
        }
    }
}
