/*
 * Touch interceptor for the book conversion popup. An ACTION_OUTSIDE touch cancels the panel's
 * click and is consumed, and any other touch returns false and reaches the popup.
 */
package convert;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;

public class GuideTouchListener implements View.OnTouchListener {
    private final ConvertView view;

    public GuideTouchListener(ConvertView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            view.cancelClick();
            return true;
        }

        return false;
    }
}
