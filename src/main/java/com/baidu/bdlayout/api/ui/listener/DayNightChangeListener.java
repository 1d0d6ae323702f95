/*
 * Receives day or night mode switches, with a flag for animating them.
 */
package com.baidu.bdlayout.api.ui.listener;

import ui.UiListener;

public interface DayNightChangeListener extends UiListener {
    void onDayNightChanged(boolean isDayMode, boolean isAnimate);
}
