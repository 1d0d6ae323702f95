/*
 * Integer codes 0 to 3 that mark the beginning, middle or end of a page, plus a full-pages state.
 */
package com.baidu.bdlayout.layout.entity;

public class WKPageStates {

    public static final int BEGINOFPAGE = 0;
    public static final int MIDDLEOFPAGE = 1;
    public static final int ENDOFPAGE = 2;
    public static final int FULLPAGES = 3;

    public WKPageStates() {
    }
}
