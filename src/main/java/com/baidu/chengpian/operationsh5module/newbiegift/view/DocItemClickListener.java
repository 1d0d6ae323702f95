/*
 * Callback for taps on a document row in the gift card's list, made by NewbieGiftItem for that
 * card so each click can be tied to its own gift.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import android.view.View;

public class DocItemClickListener implements GiftItemAdapter.GiftDocItemListener {
    private final NewbieGiftItem newbieGiftItem;

    public DocItemClickListener(NewbieGiftItem newbieGiftItem) {
        this.newbieGiftItem = newbieGiftItem;
    }

    @Override
    public void onItemClick(View view) {

    }
}
