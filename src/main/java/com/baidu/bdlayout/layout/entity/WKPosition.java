/*
 * Mutable triple of file, paragraph and word indices, with plain getters and setters and a
 * colon-joined text form.
 */
package com.baidu.bdlayout.layout.entity;

public class WKPosition {

    public int mFileIndex;
    public int mParagraphIndex;
    public int mWordIndex;

    public WKPosition(int fileIndex, int paragraphIndex, int wordIndex) {
        mFileIndex = fileIndex;
        mParagraphIndex = paragraphIndex;
        mWordIndex = wordIndex;
    }

    public int getFileIndex() {
        return mFileIndex;
    }

    public int getParagraphIndex() {
        return mParagraphIndex;
    }

    public int getWordIndex() {
        return mWordIndex;
    }

    public void setFileIndex(int fileIndex) {
        mFileIndex = fileIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        mParagraphIndex = paragraphIndex;
    }

    public void setWordIndex(int wordIndex) {
        mWordIndex = wordIndex;
    }

    /**
     * Produces file:paragraph:word, so indices 2, 5 and 17 print as "2:5:17". No bounds are
     * checked, so negative values print as they are.
     */
    public String toString() {
        int fileIndex = this.mFileIndex;
        return fileIndex + ":" + this.mParagraphIndex + ":" + this.mWordIndex;
    }
}
