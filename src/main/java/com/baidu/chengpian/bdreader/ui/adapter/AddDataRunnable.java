/*
 * Replaces the adapter's whole item list with a new batch and refreshes the view; addData posts it
 * to the main thread, so the list only changes there.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;

public class AddDataRunnable implements Runnable {
    private final ArrayList list;
    private final ReaderBottomWaterFlowRecomendAdapter adapter;

    public AddDataRunnable(final ReaderBottomWaterFlowRecomendAdapter adapter, final ArrayList list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        // When MagiRain intercepts the call, its supplied body runs instead and the list is left
        // untouched.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (null != list && list.size() > 0) {
            ReaderBottomWaterFlowRecomendAdapter.getItems(adapter).clear();
            ReaderBottomWaterFlowRecomendAdapter.getItems(adapter).addAll(list);

            // Marks the whole data set as changed.
            adapter.notifyDataSetChanged();
        }
    }
}
