/*
 * Callback receiving a View to set as the empty view.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewCallback {
    void setEmptyViewInternal(View emptyView);
}
