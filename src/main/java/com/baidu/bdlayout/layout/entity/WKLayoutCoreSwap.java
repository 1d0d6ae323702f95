/*
 * Holds a begin and end page index pair set in the constructor. The fields are public, so callers
 * can also change them directly.
 */
package com.baidu.bdlayout.layout.entity;

public class WKLayoutCoreSwap {

    public int mBeginPageIndex;
    public int mEndPageIndex;
    
    public WKLayoutCoreSwap(int startIndex, int endIndex) {
        this.mBeginPageIndex = startIndex;
        this.mEndPageIndex = endIndex;
    }
    
    public int getBeginPageIndex() {
        return this.mBeginPageIndex;
    }
    
    public int getEndPageIndex() {
        return this.mEndPageIndex;
    }
    
}
