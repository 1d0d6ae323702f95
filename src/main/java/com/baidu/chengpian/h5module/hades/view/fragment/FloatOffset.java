/*
 * Mutable holder for an x and a y float offset, both initially zero.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

public class FloatOffset {

    public float offsetX;
    public float offsetY;

    public FloatOffset() {

    }

}
