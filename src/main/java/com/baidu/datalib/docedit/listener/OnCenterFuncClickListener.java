/*
 * Click callbacks from the center function area. onCenterFuncClick and onPromptItemClick do
 * nothing by default, so implementers override only what they use. onVerticalAreaClick has no
 * default and must be implemented.
 */
package com.baidu.datalib.docedit.listener;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;
import com.baidu.datalib.docedit.entity.CenterFuncItemEntity;

public interface OnCenterFuncClickListener {
    default void onCenterFuncClick(CenterFuncItemEntity funcItem) {
    }

    /**
     * 预设提示词点击，传递完整的PromptItem
     */
    default void onPromptItemClick(AIPresetPromptEntity.PromptItem item) {
    }

    /**
     * 垂域点击，传递完整的VerticalArea
     */
    void onVerticalAreaClick(WkSulaAppVerticalAreaConfBean.VerticalArea area);
}
