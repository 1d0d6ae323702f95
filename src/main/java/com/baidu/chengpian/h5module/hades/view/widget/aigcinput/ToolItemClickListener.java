/*
 * Passes taps on items in the bottom tools view to the layout's chat listener, dropping rapid
 * repeats.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import com.baidu.chengpian.h5module.hades.view.widget.aigcinput.adapter.AigcBottomToolsAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

class ToolItemClickListener implements AigcBottomToolsAdapter.OnItemClickListener {

    private final AigcBottomInputLayout inputLayout;

    ToolItemClickListener(AigcBottomInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onClick(WkSulaAigc8220Bean.ChatToolItem item) {
        // Taps that ClickThrottle reports as a quick double tap are dropped, so the item is not
        // sent again.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // The listener is read at click time, so one set after construction is still used.
        if (inputLayout.chatListener != null) {
            inputLayout.chatListener.onToolClick(item);
        }
    }

}
