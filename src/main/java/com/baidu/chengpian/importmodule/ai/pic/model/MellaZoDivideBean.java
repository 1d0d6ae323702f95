/*
 * Maps the AI outline service's JSON reply: reflowed text plus an ori_ocr block with log id,
 * direction and a list of lines. Each line carries its words, confidence statistics, per-character
 * boxes and a line box. MellaZoBean's constructor walks this tree and keeps only the reflowed text
 * and each line's words and box.
 */
package com.baidu.chengpian.importmodule.ai.pic.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Ai勾画服务器返回值
 */

public class MellaZoDivideBean implements Serializable {

    /**
     * Passed through unchanged as MellaZoBean.serverResult.
     */
    @JSONField(name = "reflow_txt")
    public String mReflowTxt;
    /**
     * MellaZoBean(MellaZoDivideBean) reads this without a null check, so the response must contain it.
     */
    @JSONField(name = "ori_ocr")
    public OriOcrBean mOriOcr;

    public MellaZoDivideBean() {
    }

    public static class OriOcrBean {

        @JSONField(name = "log_id")
        public long mLogId;
        @JSONField(name = "direction")
        public int mDirection;
        @JSONField(name = "words_result_num")
        public int mWordsResultNum;
        /**
         * MellaZoBean(MellaZoDivideBean) iterates this list directly, so a reply without
         * words_result cannot be converted.
         */
        @JSONField(name = "words_result")
        public List<WordsResultBean> mWordsResult;

        public static class WordsResultBean {

            @JSONField(name = "words")
            public String mWords;

            /**
             * Parsed but not carried into MellaZoBean.
             */
            @JSONField(name = "probability")
            public ProbabilityBean mProbability;
            /**
             * Each entry pairs one character with its own box; this list is dropped when
             * converting to MellaZoBean.
             */
            @JSONField(name = "chars")
            public List<CharsBean> mChars;
            @JSONField(name = "location")
            public LocationBean mLocation;

            public static class ProbabilityBean {
                @JSONField(name = "variance")
                public double variance;
                @JSONField(name = "average")
                public double average;
                @JSONField(name = "min")
                public double min;

                public ProbabilityBean() {
                }
            }

            public static class CharsBean {
                /**
                 * The JSON key "char" is a Java keyword, so the field takes another name and the
                 * annotation maps it back.
                 */
                @JSONField(name = "char")
                public String charX;
                @JSONField(name = "location")
                public LocationBeanX location;

                /**
                 * Has the same four int fields as LocationBean but is a separate type, used only
                 * for character boxes.
                 */
                public static class LocationBeanX {
                    @JSONField(name = "left")
                    public int left;
                    @JSONField(name = "top")
                    public int top;
                    @JSONField(name = "width")
                    public int width;
                    @JSONField(name = "height")
                    public int height;

                    public LocationBeanX() {
                    }
                }

                public CharsBean() {
                }
            }

            /**
             * Box of a whole line; its left, top, width and height are copied into
             * MellaZoBean.WordsResultEntity.LocationEntity.
             */
            public static class LocationBean {
                @JSONField(name = "left")
                public int left;
                @JSONField(name = "top")
                public int top;
                @JSONField(name = "width")
                public int width;
                @JSONField(name = "height")
                public int height;

                public LocationBean() {
                }
            }

            public WordsResultBean() {
            }
        }

        public OriOcrBean() {
        }
    }
}
