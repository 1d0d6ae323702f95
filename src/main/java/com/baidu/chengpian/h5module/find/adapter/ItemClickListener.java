/*
 * Click listener given to each FindAddAdapter row; it keeps that adapter. onClick acts only when
 * MagiRain.interceptMethod claims the call; otherwise a click does nothing.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.view.View;

import com.baidu.magirain.method.MagiRain;

/**
 * Click listener for an item of {@link FindAddAdapter}.
 */
public class ItemClickListener implements View.OnClickListener {

    public final FindAddAdapter adapter;

    public ItemClickListener(FindAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/h5module/find/adapter/FindAddAdapter$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
        }
    }
}
