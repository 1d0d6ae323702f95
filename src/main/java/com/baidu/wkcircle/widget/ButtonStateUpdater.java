/*
 * Runnable that CircleCardView.setBtnTxt posts to the main thread. It sets the card's action
 * button label from the join result and shows a success or failure toast; only a success
 * dispatches event 118. Because it reads cardView.actionButton directly, that field must be
 * non-null when it runs.
 */
package com.baidu.wkcircle.widget;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.wkcircle.R;

import component.toolkit.utils.toast.WenkuToast;

public class ButtonStateUpdater implements Runnable {
    private final CircleCardView cardView;
    private final boolean added;

    public ButtonStateUpdater(CircleCardView cardView, boolean added) {
        this.cardView = cardView;
        this.added = added;
    }

    @Override
    public void run() {
        if(added){
            cardView.actionButton.setText(cardView.getResources().getString(R.string.goto_circle_str));
            WenkuToast.show("添加成功");
            // 通知加入圈子成功
            EventDispatcher.getInstance().sendEvent(new Event(118, null));
        } else {
            cardView.actionButton.setText(cardView.getResources().getString(R.string.join_circle_str));
            WenkuToast.show("加入圈子失败！");
        }
    }
}
