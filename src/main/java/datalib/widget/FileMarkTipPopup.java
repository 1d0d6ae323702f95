/*
 * Tip popup that inflates view_data_lib_file_mark_tip as its content, sizes itself to that content
 * and closes when the content is tapped. The constructor runs initView before returning, so a new
 * instance is ready for showAsDropDown.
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
 * 点击自身消失。
 *
 * <pre>
 *   FileMarkTipPopup tip = new FileMarkTipPopup(context);
 *   tip.showAsDropDown(anchorView, xOffset, yOffset);
 * </pre>
 */
public class FileMarkTipPopup extends PopupWindow {

    public FileMarkTipPopup(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_data_lib_file_mark_tip, null);

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, works with setOutsideTouchable so that
        // touches outside the bubble can close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        // With clipping off, the popup may extend past the screen edges when the offsets push it
        // there.
        setClippingEnabled(false);

        contentView.setOnClickListener(v -> dismissIfShowing(v));
    }

    public final void dismissIfShowing(View anchor) {
        // The isShowing check skips dismiss when the popup is already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
