/*
 * Click listener on the card's full-size view that closes the card only while its shown flag is
 * set.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

/**
 * 点击时隐藏视图。
 */
public class HideOnClickListener implements View.OnClickListener {
    private final AnnotationCardView cardView;

    public HideOnClickListener(AnnotationCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        // The check stops a click on the view while it is closing from calling hide a second time.
        if (cardView.shown) {
            cardView.hide();
        }
    }
}
