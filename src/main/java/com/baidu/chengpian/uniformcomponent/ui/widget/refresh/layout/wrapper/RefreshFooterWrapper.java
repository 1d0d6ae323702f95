/*
 * Wraps an existing View so it can serve as a refresh footer: the view goes to SimpleComponent's
 * constructor, and the class adds only the RefreshFooter type.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.wrapper;

import android.annotation.SuppressLint;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.simple.SimpleComponent;

import app.refresh.RefreshFooter;

@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends SimpleComponent implements RefreshFooter {

    public RefreshFooterWrapper(View wrapperView) {
        super(wrapperView);
    }
}
