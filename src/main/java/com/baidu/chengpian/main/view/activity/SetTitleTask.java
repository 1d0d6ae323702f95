/*
 * Stores a document title on the owning activity as its pending source and clears the config's
 * yTag. It does nothing when the bean is null or the title is empty.
 */
package com.baidu.chengpian.main.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;

public class SetTitleTask implements Runnable {
    public final MainFragmentActivity owner;

    public final SimpleDocInfoEntity.DataBean bean;

    public SetTitleTask(MainFragmentActivity activity, SimpleDocInfoEntity.DataBean entity) {
        owner = activity;
        bean = entity;
    }

    @Override
    public void run() {
        if (bean != null && !TextUtils.isEmpty(bean.title)) {
            owner.pendingSource = bean.title;

            // 标题最多保留前 15 个字符
            if (bean.title.length() > 15) {
                // substring(0, 15) keeps indices 0 to 14, so a 20-character title becomes its
                // first 15 characters.
                owner.pendingSource = bean.title.substring(0, 15);
            }

            WKConfig.getInstance().yTag = null;
        }
    }
}
