/*
 * Receives each platform Configuration change, such as rotation or locale.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.content.res.Configuration;

import ui.UiListener;

public interface OnWindowConfigChangeListener extends UiListener {
    void onConfigurationChanged(Configuration config);
}
