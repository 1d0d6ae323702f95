/*
 * Callback for the swipe-up exit animation. When the animation ends, it closes the tips view
 * reached through the fling listener and sends event 347, the same steps the timed close in the
 * dismiss runnable takes.
 */
package com.baidu.chengpian.main.view.widget;

import android.view.animation.Animation;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class RoleChatPushTipsView$FlingListener$AnimationEndListener extends RoleChatPushTipsView.SimpleAnimationListener {

    public final RoleChatPushTipsView$FlingListener flingListener;

    public RoleChatPushTipsView$FlingListener$AnimationEndListener(RoleChatPushTipsView$FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.flingListener.owner.dismiss();
        EventDispatcher.getInstance().sendEvent(new Event(347, null));
    }
}
