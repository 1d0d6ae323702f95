/*
 * Handles a tap on one prompt row. It ignores taps that ClickThrottle reports as a quick double
 * tap, then passes its bound prompt bean to whatever item-click listener the adapter holds at that
 * moment.
 */
package com.baidu.datalib.docedit.widget;

import android.view.View;

import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

public class DocEditCenterFuncMenuPromptItemAdapter$PromptItemClickListener implements
    View.OnClickListener {

    public final DocEditCenterFuncMenuPromptItemAdapter adapter;
    public final DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean bean;

    public DocEditCenterFuncMenuPromptItemAdapter$PromptItemClickListener(
        DocEditCenterFuncMenuPromptItemAdapter adapter,
        DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // The listener is read from the adapter at click time, so a listener set after binding
        // still gets the tap; a missing listener or bean drops the click.
        if (null != adapter.onItemClickListener && null != bean) {
            adapter.onItemClickListener.onPromptItemClick(bean);
        }
    }
}
