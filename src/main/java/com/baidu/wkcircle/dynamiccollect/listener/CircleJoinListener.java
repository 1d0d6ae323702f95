/*
 * Callback reporting that the user joined the circle with the given id.
 */
package com.baidu.wkcircle.dynamiccollect.listener;

/**
 * 圈子加入监听
 */
public interface CircleJoinListener {
    void onCircleJoined(String circleId);
}
