/*
 * Forwards the function list's callbacks unchanged to the listener handed to showHistoryList, and
 * drops every callback when that listener is null. The layout passed in is kept alongside it.
 */
package com.baidu.datalib.docedit.widget;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

import app.tortetro.listener.TorteTroListener;

public class AiFunctionListenerWrapper implements TorteTroListener {
    private final TorteTroListener listener;

    final DocEditInputBottomLayout inputLayout;

    /**
     * onItemClick may be null, because showHistoryList passes the caller's value straight through.
     */
    public AiFunctionListenerWrapper(DocEditInputBottomLayout inputLayout, TorteTroListener onItemClick) {
        this.inputLayout = inputLayout;
        this.listener = onItemClick;
    }

    @Override
    public void onFunctionChanged(int dxMode, WkSulaAigc8220Bean.TorteTroFunction currentFunction, WkSulaAigc8220Bean.TorteTroFunction newFunction) {
        if (listener != null) {
            listener.onFunctionChanged(dxMode, currentFunction, newFunction);
        }
    }

    @Override
    public void onItemDeleted(int dxMode, WkSulaAigc8220Bean.TorteTroFunction function) {
        if (listener != null) {
            listener.onItemDeleted(dxMode, function);
        }
    }

    @Override
    public void onFunctionToggled(boolean isTTSLaunched, WkSulaAigc8220Bean.TorteTroFunction currentFunction) {
        if (listener != null) {
            listener.onFunctionToggled(isTTSLaunched, currentFunction);
        }
    }
}
