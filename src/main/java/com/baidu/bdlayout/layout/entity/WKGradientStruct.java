/*
 * Wraps a GradientDrawable as a WKMetaStruct so a gradient can stand in where meta structs are
 * expected.
 */
package com.baidu.bdlayout.layout.entity;

import android.graphics.drawable.GradientDrawable;

public class WKGradientStruct extends WKMetaStruct {
    public GradientDrawable gradientDrawable;

    public WKGradientStruct(GradientDrawable gradientDrawable) {
        super();
        this.gradientDrawable = gradientDrawable;
    }

    public GradientDrawable getGradientDrawable() {
        return this.gradientDrawable;
    }

    /**
     * Returns true for any argument, including null, so a gradient struct never reports a paint
     * difference.
     */
    @Override
    public boolean isPaintEqual(WKMetaStruct metaStruct) {
        return true;
    }

}
