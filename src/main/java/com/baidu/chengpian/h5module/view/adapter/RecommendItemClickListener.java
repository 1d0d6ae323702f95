/*
 * Links the recommend circle adapter's item click to the outer adapter, removing its top item when
 * any recommended entry is clicked.
 */
package com.baidu.chengpian.h5module.view.adapter;

public class RecommendItemClickListener implements RecommendCircleAdapter.OnItemClickListener {

    private final OnlineSearchAdapter adapter;

    public RecommendItemClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick() {
        OnlineSearchAdapter.removeTopItem(adapter);
    }
}
