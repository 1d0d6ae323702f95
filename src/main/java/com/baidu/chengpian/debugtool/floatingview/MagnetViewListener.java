package com.baidu.chengpian.debugtool.floatingview;

/**
 * Callbacks of a {@link FloatingMagnetView}: a tap, a long press, and its removal.
 */
public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

    void onLongClick(FloatingMagnetView magnetView);
}
