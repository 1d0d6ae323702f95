/*
 * Receives the result of a bitmap load for a NewReaderVipCardView and, on success, puts the bitmap
 * into the view's image reached through accessNoVipExpendImage; errors change nothing. Each
 * callback first offers the call to $ic and then to MagiRain, and runs its own body only when
 * neither takes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.graphics.Bitmap;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.ResultCallback;

public class CoverImageCallback extends ResultCallback {
    // Set by the hotfix runtime; when present it may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewReaderVipCardView cardView;

    public CoverImageCallback(NewReaderVipCardView view) {
        this.cardView = view;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, statusCode, response) != null) {
            return;
        }
        // A true result means MagiRain has handled the call, so doElseIfBody runs in place of the
        // body below.
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, response},
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$2", "onSuccess", "V",
                "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The response must be a Bitmap; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) response;
        // The image may be null, and in that case the bitmap is dropped.
        if (NewReaderVipCardView.accessNoVipExpendImage(this.cardView) != null) {
            NewReaderVipCardView.accessNoVipExpendImage(this.cardView).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onError(int statusCode, Object response) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, statusCode, response) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, response},
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$2", "onError", "V",
                "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }
}
