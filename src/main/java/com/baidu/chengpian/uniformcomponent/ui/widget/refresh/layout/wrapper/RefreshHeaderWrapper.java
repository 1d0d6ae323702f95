/*
 * Wraps an existing View so it can serve as a refresh header: the view goes to SimpleComponent's
 * constructor, and the class adds only the RefreshHeader type.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.wrapper;

import android.annotation.SuppressLint;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.simple.SimpleComponent;

import app.refresh.RefreshHeader;

@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends SimpleComponent implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapperView) {
        super(wrapperView);
    }
}
