package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.ui.widget.titleselect.OnFuncClickListener;

/**
 * The selection bar of a text view: a long press on the view opens a small bar above it with
 * "copy" and "edit", and a tap on either hands the view's text to the listener.
 */
public class TipPopup {
    public static final String TYPE_COPY = "copy";
    public static final String TYPE_EDIT = "edit";

    private final View anchor;
    private final int textColor;
    private final int textSize;
    private final int backgroundColor;
    private OnFuncClickListener funcClickListener;
    private boolean autoShow = true;
    private PopupWindow window;

    TipPopup(TipPopupBuilder builder) {
        this.anchor = builder.anchor;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.backgroundColor = builder.backgroundColor;
    }

    public void setFuncClickListener(OnFuncClickListener listener) {
        this.funcClickListener = listener;
    }

    /** Whether a long press on the view opens the bar. */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Makes the view answer long presses with the bar. */
    public void show() {
        if (anchor == null) {
            return;
        }
        anchor.setOnLongClickListener(v -> {
            if (!autoShow) {
                return false;
            }
            open();
            return true;
        });
    }

    /** Closes the bar and stops the view from opening it. */
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        window = null;
        if (anchor != null) {
            anchor.setOnLongClickListener(null);
            anchor.setLongClickable(false);
        }
    }

    private void open() {
        Context context = anchor.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(context, 4));
        bar.setBackground(background);
        bar.addView(action(context, "复制", TYPE_COPY));
        bar.addView(action(context, "编辑", TYPE_EDIT));
        window = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.showAsDropDown(anchor, 0, -anchor.getHeight() - bar.getMeasuredHeight(), Gravity.START);
    }

    private TextView action(Context context, String label, String type) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize > 0 ? textSize : dp(context, 14));
        int padding = (int) dp(context, 8);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setOnClickListener(v -> {
            if (window != null) {
                window.dismiss();
            }
            if (funcClickListener != null) {
                CharSequence text = anchor instanceof TextView ? ((TextView) anchor).getText() : null;
                funcClickListener.onFuncClick(type, text == null ? "" : text.toString());
            }
        });
        return view;
    }

    private static float dp(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    /** Builds the bar of one view: the colour and size (in pixels) of its labels and its colour. */
    public static class TipPopupBuilder {
        final View anchor;
        int textColor = 0xFFFFFFFF;
        int textSize;
        int backgroundColor = 0xFF333333;

        public TipPopupBuilder(View anchor) {
            this.anchor = anchor;
        }

        public TipPopupBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public TipPopupBuilder textSize(int size) {
            this.textSize = size;
            return this;
        }

        public TipPopupBuilder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
