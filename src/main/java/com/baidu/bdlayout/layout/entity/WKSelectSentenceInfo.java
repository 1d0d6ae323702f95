/*
 * Records whether there is a sentence before and a sentence after the selected one, as set by the
 * constructor.
 */
package com.baidu.bdlayout.layout.entity;

/**
 * 选择句子信息
 *
 */
public class WKSelectSentenceInfo {

    public boolean mHasPreSentence = false;
    public boolean mHasNextSentence = false;

    public WKSelectSentenceInfo(boolean hasPreSentence, boolean hasNextSentence) {
        mHasPreSentence = hasPreSentence;
        mHasNextSentence = hasNextSentence;
    }

    public boolean hasNextSentence() {
        return mHasNextSentence;
    }

    public boolean hasPreSentence() {
        return mHasPreSentence;
    }

    /**
     * For example, arguments true and false render as "hasPrev:true;hasNext:false".
     */
    public String toString() {
        return "hasPrev:" + mHasPreSentence + ";hasNext:" + mHasNextSentence;
    }

}
