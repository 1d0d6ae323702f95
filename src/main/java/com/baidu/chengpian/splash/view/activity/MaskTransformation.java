/*
 * Masks a password field by wrapping each text the field shows in the owning activity's
 * MaskedCharSequence, so every character displays as '*' while the field keeps the real text.
 */
package com.baidu.chengpian.splash.view.activity;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public class MaskTransformation implements TransformationMethod {
    private final PrivateDocPwdActivity owner;

    MaskTransformation(PrivateDocPwdActivity activity) {
        owner = activity;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // MaskedCharSequence is an inner class of the activity, so it needs the activity instance
        // held in owner.
        return owner.new MaskedCharSequence(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
