/*
 * Reports whether operations are intercepted; unlike its siblings, it does not extend UiListener.
 */
package com.baidu.bdlayout.api.ui.listener;

public interface OperationInterceptListener {

    void onOperationIntercepted(boolean isOperationIntercepted);
}
