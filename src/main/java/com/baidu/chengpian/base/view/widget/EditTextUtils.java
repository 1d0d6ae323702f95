/*
 * Forwards a line height value unchanged to the EditText's own setLineHeight.
 */
package com.baidu.chengpian.base.view.widget;

import android.widget.EditText;

public final class EditTextUtils {

    public static void setLineHeight(EditText editText, int lineHeight) {
        editText.setLineHeight(lineHeight);
    }
}
