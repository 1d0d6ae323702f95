package com.baidu.chengpian.uniformcomponent.listener;

/**
 * Told when a floating view moves to another side of the screen: before the move, when it has
 * moved (with the new direction), and after it has settled.
 */
public interface IFloatingDirectionChangeListener {
    void onBeforeDirectionChange();

    void onDirectionChanged(int newDirection, boolean force);

    void onAfterDirectionChanged(int newDirection);
}
