/*
 * Shows the row's cover icon stroke when the rounded cover icon loads, and hides it when the load
 * fails. The adapter creates one instance per bind and passes it to the image loader. A row
 * without a stroke view is left untouched.
 */
package com.baidu.cpnewworks.adapter;

import android.view.View;

import stats2.ResultCallback;

/**
 * cover icon load callback
 */
class CoverIconLoadCallback extends ResultCallback {
    private final MyArGoodsListAdapter adapter;
    private final MyArGoodsListAdapter.ArGoodsViewHolder holder;
    CoverIconLoadCallback(MyArGoodsListAdapter adapter,
                          MyArGoodsListAdapter.ArGoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(int type, Object data) {
        if (MyArGoodsListAdapter.ArGoodsViewHolder.getCoverIconStroke(holder) != null) {
            MyArGoodsListAdapter.ArGoodsViewHolder.getCoverIconStroke(holder).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int type, Object data) {
        if (MyArGoodsListAdapter.ArGoodsViewHolder.getCoverIconStroke(holder) != null) {
            MyArGoodsListAdapter.ArGoodsViewHolder.getCoverIconStroke(holder).setVisibility(View.GONE);
        }
    }
}
