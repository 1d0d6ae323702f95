package com.baidu.datalib.docedit.listener;

import com.baidu.datalib.docedit.entity.BottomBarFuncItemEntity;

/**
 * 点击底部栏功能项的监听器
 */
public interface OnBottomBarForUpClickListener {
    /**
     * 点击功能项
     */
    void onItemClick(BottomBarFuncItemEntity item);
}
