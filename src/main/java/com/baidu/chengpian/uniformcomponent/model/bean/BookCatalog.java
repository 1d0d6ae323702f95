/*
 * Extends DocExtraEntity with a catalog entry located by page and paragraph index, exposed through
 * getters.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class BookCatalog extends DocExtraEntity {

    public int pageIndex;
    public int paraIndex;

    public String type = "";

    public String extraInfo;
    public int wordIndex = 0;

    /**
     * Sets only page index, paragraph index and extra info; type stays empty and wordIndex stays 0
     * unless their public fields are assigned directly.
     */
    public BookCatalog(int pageIndex, int paraIndex, String extraInfo) {
        this.pageIndex = pageIndex;
        this.paraIndex = paraIndex;
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getParaIndex() {
        return paraIndex;
    }

    public String getType() {
        return type;
    }

    public int getWordIndex() {
        return wordIndex;
    }
}
