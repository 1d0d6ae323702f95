/*
 * Declares a setter and getter pair for a book-loading flag.
 */
package com.baidu.bdlayout.api.ui.listener;

import ui.UiListener;

public interface BookLoadingListener extends UiListener {

    void setLoading(boolean loading);

    boolean isLoading();
}
