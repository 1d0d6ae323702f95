/*
 * Holds the fragment and bean captured at construction so the update can be run later as a
 * Runnable; run makes a single rfUpDownImNum call with the bean.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5module.find.bean.UpDownImportBean;

/**
 * 将导入数据绑定到文件工具视图
 */
public class UpdateTopBannerTask implements Runnable {
    @Override
    public void run() {
        fragment.fileToolsView.rfUpDownImNum(bean);
    }

    public final FindDocH5Fragment fragment;
    public final UpDownImportBean bean;

    public UpdateTopBannerTask(FindDocH5Fragment fragment, UpDownImportBean pair) {
        this.fragment = fragment;
        this.bean = pair;
    }
}
