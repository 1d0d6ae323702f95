/*
 * Reports each finger lift on the input field to the host, together with the field's current text.
 */
package com.baidu.datalib.docedit.widget;

import android.view.MotionEvent;
import android.view.View;

// 点击输入框时通知监听器
class InputTouchListener implements View.OnTouchListener {
    private final DocEditInputBottomLayout inputLayout;

    InputTouchListener(DocEditInputBottomLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (inputLayout.aiCreateListener != null) {
                inputLayout.aiCreateListener.onInputEditTextClick(inputLayout.inputEditText.getText().toString());
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }
}
