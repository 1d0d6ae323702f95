/*
 * Handles, on the Handler's thread, the messages that ImageFrameAnimator's timer task posts,
 * reading and writing the animator's public fields directly. Message 0x00F1 shows the current
 * frame and advances frameIndex; 0x00F2 resets and cancels playback and clears the image.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.os.Handler;
import android.os.Message;

/**
 * 处理动画
 */

public class FrameHandlerCallback implements Handler.Callback {
    private final ImageFrameAnimator animator;

    public FrameHandlerCallback(ImageFrameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x00F1: {
                // Rechecks bounds and state here because a stop can run between the timer posting
                // this message and its handling.
                if (animator.frameIndex >= 0 && animator.frameIndex < animator.imageResIds.size() && animator
                        .state
                        ==
                        ImageFrameAnimator
                                .STATE_PLAYING) {

                    animator.imageView.setImageResource(animator.imageResIds.get(animator.frameIndex));
                    animator.frameIndex++;


                    // Fires once per pass, right after the last frame shows: with three frames,
                    // when frameIndex moves from 2 to 3.
                    if (animator.frameIndex == animator.imageResIds.size() && animator.callback != null) {
                        animator.callback.callBack();
                    }

                }
                break;
            }
            case 0x00F2: {

                if (animator.task != null && animator.timer != null) {
                    animator.frameIndex = 0;
                    animator.timer.purge();

                    animator.task.cancel();
                    animator.state = ImageFrameAnimator.STATE_STOPED;
                    animator.task = null;

                    animator.imageView.setImageResource(0);
                }
                break;
            }
            default:
                break;

        }
        // Returning false lets Handler go on to its own handleMessage.
        return false;
    }
}
