/*
 * Supplies the platform's Insets.NONE constant, whose four edges are zero.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Insets;

public final class EmptyInsets {

    public static Insets emptyInsets() {
        return Insets.NONE;
    }
}
