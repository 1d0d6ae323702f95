package com.baidu.chengpian.bdreader.contentsearch.listener;

import com.baidu.bdlayout.layout.entity.WKBookmark;

/**
 * One match of a search in the book's text: where it starts and ends, and the text around it.
 */
public class ContentSearchResult {

    public WKBookmark start;
    public WKBookmark end;
    public String snippet;

    public ContentSearchResult(WKBookmark start, WKBookmark end, String snippet) {
        this.start = start;
        this.end = end;
        this.snippet = snippet;
    }
}
