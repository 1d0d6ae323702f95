/*
 * Tip popup that inflates view_data_lib_new_user_tip and sizes itself to that content. A tap on
 * the content is passed to an external listener rather than closing the popup. showAt stores that
 * listener and then shows the popup below the anchor. Taps outside may still close the window.
 */
package datalib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.datalib.R;

/**
 * 提示气泡 PopupWindow。
 * 点击自身调用外部 OnClickListener 回调。
 *
 * <pre>
 *   NewUserTipPopup tip = new NewUserTipPopup(context);
 *   tip.showAt(anchorView, xOffset, yOffset, clickListener);
 * </pre>
 */
public class NewUserTipPopup extends PopupWindow {

    /**
     * Null until showAt sets it; while it is null, onTipClick does nothing, so a popup shown with
     * plain showAsDropDown ignores taps on its content.
     */
    public View.OnClickListener clickListener;

    public NewUserTipPopup(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_data_lib_new_user_tip, null);

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background lets the bubble layout draw its own shape and lets outside
        // touches close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);

        contentView.setOnClickListener(v -> onTipClick(v));
    }

    /**
     * Passes the tapped content view to the listener; closing the popup is left to that listener.
     */
    public final void onTipClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * The listener is set before showing, so the first tap already reaches it; each call replaces
     * the previous listener.
     */
    public void showAt(View anchor, int offsetX, int offsetY, View.OnClickListener listener) {
        this.clickListener = listener;
        showAsDropDown(anchor, offsetX, offsetY);
    }
}
