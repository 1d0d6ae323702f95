/*
 * Holds a top and bottom integer pair for a banner. The values can be read and written through the
 * public fields or through the matching getters and setters.
 */
package com.baidu.chengpian.h5module.hades.entity;

@SuppressWarnings("all")
public class JSPagerBannerDesc {

    public int mTop;

    public int mBottom;

    public int getBottom() {
        return mBottom;
    }

    public int getTop() {
        return mTop;
    }

    public void setBottom(int pBottom) {
        mBottom = pBottom;
    }

    public void setTop(int pTop) {
        mTop = pTop;
    }
}
