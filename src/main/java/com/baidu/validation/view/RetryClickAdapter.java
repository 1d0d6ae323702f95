/*
 * Forwards each tap on the timeout view's retry button to that view's retry listener, fetched at
 * tap time, so a tap with no listener set does nothing.
 */
package com.baidu.validation.view;

import android.view.View;

public class RetryClickAdapter implements View.OnClickListener {
    private final ValidationTimeoutView timeoutView;

    public RetryClickAdapter(ValidationTimeoutView validationTimeoutView) {
        timeoutView = validationTimeoutView;
    }

    @Override
    public void onClick(View v) {
        if (ValidationTimeoutView.getRetryListener(timeoutView) != null) {
            ValidationTimeoutView.getRetryListener(timeoutView).onRetryClick();
        }
    }
}
